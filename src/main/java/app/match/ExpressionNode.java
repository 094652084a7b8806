/*
 * Base of the expression tree. Each subclass supplies its node type, a visitor dispatch and
 * initType, and every node carries a logical operator that defaults to AND.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.expression.ExpressionVisitor;
import app.model7.LogicOperator;
import app.model7.NodeType;

public abstract class ExpressionNode {
  @SerializedName("ExpressionType")
  private NodeType expressionType;

  public abstract Object accept(final ExpressionVisitor iVisitor, final Object context);

  public abstract NodeType getType();

  @SerializedName("ExpressionLogicalType")
  private LogicOperator logicalType;

  /**
   * initType is overridable and runs before subclass field initializers. The shown overrides only
   * call setExpressionType, which touches this class's field.
   */
  public ExpressionNode() {
    this.initType();
  }

  public LogicOperator getLogicalType() {
    if (this.logicalType == null) {
      this.logicalType = LogicOperator.AND;
    }

    return this.logicalType;
  }

  public abstract void initType();

  /**
   * No-op by default; GroupExpression overrides it to drop null children.
   */
  public void normalize() {
  }

  public void setLogicalType(final LogicOperator logicOperator) {
    if (logicOperator == null)
      return;
    this.logicalType = logicOperator;
  }

  public void setExpressionType(final NodeType nodeType) {
    this.expressionType = nodeType;
  }
}
