/*
 * GestureSetting built around a template id and a point. Through GestureSetting, the target reads
 * and writes the point's value, and scale type, coordinate type, edges and a detection point
 * complete the setting.
 */
package app.match;

import app.action.PointValue;
import com.google.gson.annotations.SerializedName;
import app.model7.PinMode;
import app.model7.RunMode;
import app.node.GestureSetting;

public final class TemplateMatchSetting implements GestureSetting {
  @SerializedName("Template")
  private String template;
  @SerializedName("Point")
  private PointValue point;
  @SerializedName("ScaleType")
  private PinMode scaleType;
  @SerializedName("CoordType")
  private RunMode coordType;
  @SerializedName("Edges")
  private int edges;
  @SerializedName("DetectionPoint")
  private PointAction detectionPoint;

  /**
   * Edges is a plain int with no default logic, so it reads 0 until set.
   */
  @Override
  public final void setEdges(int i) {
    this.edges = i;
  }

  @Override
  public final PinMode getScaleType() {
    if (this.scaleType == null) {
      this.scaleType = PinMode.FIXED;
    }

    return this.scaleType;
  }

  /**
   * NORMAL is returned for a missing value but not stored.
   */
  @Override
  public final RunMode getCoordType() {
    RunMode mode = this.coordType;
    if (mode == null) {
      mode = RunMode.NORMAL;
    }

    return mode;
  }

  /**
   * A PointAction is created on the first read and kept, so edits made through the returned object
   * persist.
   */
  @Override
  public final PointAction getDetection() {
    if (this.detectionPoint == null) {
      this.detectionPoint = new PointAction();
    }

    return this.detectionPoint;
  }

  /**
   * The point is created lazily and is the object that getTarget and setTarget go through.
   */
  public final PointValue getPoint() {
    if (this.point == null) {
      this.point = new PointValue();
    }

    return this.point;
  }

  /**
   * Has no default, so it can return null. setTemplate also accepts null, unlike the other
   * setters.
   */
  public final String getTemplate() {
    return this.template;
  }

  public final void setTemplate(final String templateId) {
    this.template = templateId;
  }

  @Override
  public final int getEdges() {
    return this.edges;
  }

  @Override
  public final void setCoordType(RunMode objId) {
    if (objId == null)
      return;
    this.coordType = objId;
  }

  @Override
  public final String getTarget() {
    return this.getPoint().getValue();
  }

  @Override
  public final void setTarget(String value) {
    this.getPoint().setValue(value);
  }

  /**
   * Both null and DYNAMIC are ignored, so the stored scale type is never DYNAMIC.
   */
  @Override
  public final void setScaleType(PinMode objId) {
    if (objId == null || objId == PinMode.DYNAMIC)
      return;
    this.scaleType = objId;
  }
}
