/*
 * Condition node with no fields of its own; it marks itself SETTING_BUILDER and routes visitors to
 * visitSettingBuilder.
 */
package app.match;

import app.expression.ExpressionVisitor;
import app.model7.NodeType;

public final class SettingBuilderExpression extends ConditionNode {
  @Override
  public Object accept(final ExpressionVisitor iVisitor, final Object context) {
    return iVisitor.visitSettingBuilder(this, context);
  }

  @Override
  public NodeType getType() {
    return NodeType.SETTING_BUILDER;
  }

  @Override
  public void initType() {
    this.setExpressionType(NodeType.SETTING_BUILDER);
  }
}
