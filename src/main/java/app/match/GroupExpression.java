/*
 * Expression node that holds child expressions in order and sends visitors to visitGroup.
 * addExpression and normalize keep nulls out of the list.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.expression.ExpressionVisitor;
import app.model7.NodeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupExpression extends ExpressionNode {
  @SerializedName("Expressions")
  private List<ExpressionNode> expressions;

  @Override
  public Object accept(final ExpressionVisitor iVisitor, final Object context) {
    return iVisitor.visitGroup(this, context);
  }

  @Override
  public NodeType getType() {
    return NodeType.GROUP;
  }

  @Override
  public void initType() {
    this.setExpressionType(NodeType.GROUP);
  }

  /**
   * Removes null children in place through the iterator, which avoids the
   * ConcurrentModificationException that removing inside a for-each loop would throw. Only this
   * level is cleaned, and child groups are not normalized.
   */
  @Override
  public void normalize() {
    super.normalize();
    Iterator<ExpressionNode> iterator = this.getExpressions().iterator();

    // drop empty entries
    while (iterator.hasNext()) {
      ExpressionNode node = iterator.next();
      if (node == null) {
        iterator.remove();
      }
    }

  }

  /**
   * Null is skipped here, but a deserialized list can still contain nulls, and normalize removes
   * those.
   */
  public final void addExpression(final ExpressionNode node) {
    if (node == null) {
      return;
    }

    this.getExpressions().add(node);
  }

  /**
   * Created once and returned live, so callers can edit the children directly.
   */
  public final List<ExpressionNode> getExpressions() {
    if (this.expressions == null) {
      this.expressions = new ArrayList<>();
    }

    return this.expressions;
  }
}
