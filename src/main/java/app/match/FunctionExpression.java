/*
 * Condition node for a function call. It adds an ordered argument list to the fields inherited
 * from ConditionNode and sends visitors to visitFunction.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.expression.ExpressionVisitor;
import app.model7.NodeType;

import java.util.ArrayList;
import java.util.List;

public final class FunctionExpression extends ConditionNode {
  @SerializedName("ArgumentList")
  private List<FunctionArgument> argumentList;

  @Override
  public Object accept(final ExpressionVisitor iVisitor, final Object context) {
    return iVisitor.visitFunction(this, context);
  }

  @Override
  public NodeType getType() {
    return NodeType.FUNCTION;
  }

  @Override
  public void initType() {
    this.setExpressionType(NodeType.FUNCTION);
  }

  /**
   * Null arguments are accepted and added, unlike GroupExpression.addExpression.
   */
  public final void addArgument(final FunctionArgument symbolArgument) {
    this.getArgumentList().add(symbolArgument);
  }

  /**
   * FunctionArgument does not override equals, so only that same instance is removed. The result
   * is false when it isn't in the list.
   */
  public final boolean removeArgument(final FunctionArgument symbolArgument) {
    return this.getArgumentList().remove(symbolArgument);
  }

  /**
   * The list is created once and the live list is returned, so changes made by callers go straight
   * into this node.
   */
  public final List<FunctionArgument> getArgumentList() {
    if (this.argumentList == null) {
      this.argumentList = new ArrayList<>();
    }
    return this.argumentList;
  }

}
