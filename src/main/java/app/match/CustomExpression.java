/*
 * Expression node that carries a free-form expression string, reports CUSTOM as its type and sends
 * visitors to visitCustom.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.expression.ExpressionVisitor;
import app.model7.NodeType;

public final class CustomExpression extends ExpressionNode {
  @SerializedName("Expression")
  private String expression;

  @Override
  public Object accept(final ExpressionVisitor iVisitor, final Object context) {
    return iVisitor.visitCustom(this, context);
  }

  @Override
  public NodeType getType() {
    return NodeType.CUSTOM;
  }

  @Override
  public void initType() {
    this.setExpressionType(NodeType.CUSTOM);
  }

  /**
   * Null is replaced by the empty string and stored, so callers never get null. setExpression
   * ignores null, so the field can't be cleared again.
   */
  public final String getExpression() {
    if (this.expression == null) {
      this.expression = "";
    }

    return this.expression;
  }

  public final void setExpression(final String obj) {
    if (obj == null)
      return;

    this.expression = obj;
  }
}
