/*
 * Gesture step setting that holds a target point, a hold time and a swipe speed (both stored as
 * strings), scale and coordinate types, an edges value and a detection point. Through
 * GestureSetting, the target reads and writes the point's value. Missing fields get defaults when
 * read.
 */
package app.match;

import android.graphics.Point;

import app.action.PointValue;
import com.google.gson.annotations.SerializedName;
import app.model7.PinMode;
import app.model7.RunMode;
import app.node.GestureSetting;

public final class GestureStep implements GestureSetting {
  @SerializedName("Point")
  private PointValue point;
  @SerializedName("HoldTime")
  private String holdTime;
  @SerializedName("SwipeSpeed")
  private String swipeSpeed;
  @SerializedName("ScaleType")
  private PinMode scaleType;
  @SerializedName("CoordType")
  private RunMode coordType;
  @SerializedName("Edges")
  private int edges;
  @SerializedName("DetectionPoint")
  private PointAction detectionPoint;

  public GestureStep(PointValue point, String holdTime, String swipeSpeed) {
    this.point = point;
    this.holdTime = holdTime;
    this.swipeSpeed = swipeSpeed;
  }

  /**
   * Clamps the inputs, keeping hold time at 0 or above and swipe speed at 1 or above. For example,
   * create(p, -5, 0) stores "0" and "1".
   */
  public static GestureStep create(Point point, int holdTime, int swipeSpeed) {
    PointValue pointValue = new PointValue(point);
    return new GestureStep(pointValue, String.valueOf(Math.max(holdTime, 0)), String.valueOf(Math.max(swipeSpeed, 1)));
  }

  /**
   * Copies only the source point's value. getPoint creates the new PointValue, and every other
   * field stays unset, so the getters report defaults: hold 12, speed 20, FIXED and NORMAL.
   */
  public GestureStep(final GestureStep step) {
    this.getPoint().setValue(step.getPoint().getValue());
  }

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
   * The NORMAL default is returned but not stored, unlike the scale type default above.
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
   * The default of "12" is stored on first read; the same happens with "20" in getSwipeSpeed.
   */
  public final String getHoldTime() {
    if (this.holdTime == null) {
      this.holdTime = String.valueOf(12);
    }

    return this.holdTime;
  }

  @Override
  public final PointAction getDetection() {
    if (this.detectionPoint == null) {
      this.detectionPoint = new PointAction();
    }

    return this.detectionPoint;
  }


  public final PointValue getPoint() {
    if (this.point == null) {
      this.point = new PointValue();
    }
    return this.point;
  }

  public final String getSwipeSpeed() {
    if (this.swipeSpeed == null)
      this.swipeSpeed = String.valueOf(20);
    return this.swipeSpeed;
  }

  public final void setHoldTime(final String holdTime) {
    if (holdTime == null) {
      return;
    }
    this.holdTime = holdTime;
  }

  public final void setSwipeSpeed(final String obj) {
    if (obj == null) {
      return;
    }
    this.swipeSpeed = obj;
  }

  @Override
  public final int getEdges() {
    return this.edges;
  }

  @Override
  public final void setCoordType(RunMode mode) {
    if (mode == null)
      return;
    this.coordType = mode;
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
   * DYNAMIC is rejected along with null, so this setting can't be switched to DYNAMIC, whereas
   * RegionMatchSetting accepts it.
   */
  @Override
  public final void setScaleType(PinMode objId) {
    if (objId == null || objId == PinMode.DYNAMIC)
      return;
    this.scaleType = objId;
  }

}
