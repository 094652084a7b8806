/*
 * Condition node with no fields beyond ConditionNode; it marks itself FUNCTION_PARAMETER and
 * routes visitors to visitFunctionParameter.
 */
package app.match;

import app.expression.ExpressionVisitor;
import app.model7.NodeType;

public final class FunctionParameterExpression extends ConditionNode {
  @Override
  public Object accept(final ExpressionVisitor iVisitor, final Object context) {
    return iVisitor.visitFunctionParameter(this, context);
  }

  @Override
  public NodeType getType() {
    return NodeType.FUNCTION_PARAMETER;
  }

  @Override
  public void initType() {
    this.setExpressionType(NodeType.FUNCTION_PARAMETER);
  }
}
