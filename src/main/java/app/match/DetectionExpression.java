/*
 * Expression node that pairs a detection action with an expected result status. It exposes the
 * action through DetectionProvider, reports DETECTION as its type and sends visitors to
 * visitDetection.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.expression.ExpressionVisitor;
import app.model7.NodeType;
import app.model7.ResultStatus;
import app.settings.DetectionProvider;

public final class DetectionExpression extends ExpressionNode implements DetectionProvider {
  @SerializedName("Det")
  private BasicAction detection;
  @SerializedName("Op")
  private ResultStatus op;

  @Override
  public Object accept(final ExpressionVisitor iVisitor, final Object context) {
    return iVisitor.visitDetection(this, context);
  }

  @Override
  public NodeType getType() {
    return NodeType.DETECTION;
  }

  @Override
  public void initType() {
    this.setExpressionType(NodeType.DETECTION);
  }

  /**
   * A BasicAction is created and kept on the first read, so every later call returns the same
   * object and edits to it persist.
   */
  @Override
  public final BaseAction getDetection() {
    if (this.detection == null) {
      this.detection = new BasicAction();
    }

    return this.detection;
  }

  /**
   * The SUCCESS default is not written into the field, so op stays null, and is left out of
   * serialization, until setOp gets a non-null value.
   */
  public final ResultStatus getOp() {
    ResultStatus status = this.op;
    if (status == null) {
      status = ResultStatus.SUCCESS;
    }

    return status;
  }

  public final void setOp(final ResultStatus objId) {
    if (objId == null)
      return;

    this.op = objId;
  }
}
