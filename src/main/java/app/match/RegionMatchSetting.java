/*
 * GestureSetting whose target is a region string, together with a scale type, a coordinate type,
 * an edges value and a lazily created RegionAction as its reference detection.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.model7.PinMode;
import app.model7.RunMode;
import app.node.GestureSetting;

import java.util.Objects;

public final class RegionMatchSetting implements GestureSetting {
  @SerializedName("Reg")
  private String region;
  @SerializedName("Scale")
  private PinMode scale;
  @SerializedName("CoordTy")
  private RunMode coordType;
  @SerializedName("RefRect")
  private RegionAction refRect;
  @SerializedName("Edges")
  private int edges;

  @Override
  public final void setEdges(int i) {
    this.edges = i;
  }

  @Override
  public final PinMode getScaleType() {
    if (this.scale == null) {
      this.scale = PinMode.FIXED;
    }

    return this.scale;
  }

  @Override
  public final RunMode getCoordType() {
    RunMode mode = this.coordType;
    if (mode == null) {
      mode = RunMode.NORMAL;
    }

    return mode;
  }

  /**
   * A RegionAction is created on the first read and kept, so later calls return the same object.
   */
  @Override
  public final RegionAction getDetection() {
    if (this.refRect == null) {
      this.refRect = new RegionAction();
    }

    return this.refRect;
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

  /**
   * The empty default is stored, so the target never reads as null.
   */
  @Override
  public final String getTarget() {
    if (this.region == null) {
      this.region = "";
    }
    return this.region;
  }

  /**
   * Null is ignored, and the field is written only when the new value differs from the current
   * one.
   */
  @Override
  public final void setTarget(String objId) {
    if (objId != null && !Objects.equals(this.region, objId)) {
      this.region = objId;
    }
  }

  /**
   * Unlike GestureStep and TemplateMatchSetting, this setter accepts DYNAMIC.
   */
  @Override
  public final void setScaleType(PinMode objId) {
    if (objId == null)
      return;
    this.scale = objId;
  }

}
