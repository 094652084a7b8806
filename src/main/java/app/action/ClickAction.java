/*
 * Holds the settings of a click gesture at a point: the repeat count, hold time, delay, wait
 * between clicks, random radius, coordinate mode, scale type, edges and a detection point. Getters
 * turn missing values into defaults ("1" repeat, "0" hold, delay and random, "100" wait, FIXED
 * scale, NORMAL coordinate mode) and, except for the coordinate mode, store them. The coordinate
 * text is kept in a lazily created PointValue. Detections count as active only when the coordinate
 * mode is not NORMAL.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.match.BaseAction;
import app.match.PointAction;
import app.model7.PinMode;
import app.model7.RunMode;
import app.node.ClickSettings;
import app.node.CoordSource;
import app.node.GestureSetting;
import app.node.TextFieldValue;
import app.util2.AppUtils;
import java.util.Collections;
import java.util.List;

public final class ClickAction extends Action implements ClickSettings, GestureSetting, CoordSource, TextFieldValue {

    @SerializedName("ClickPoint")
    private PointValue clickPoint;
    @SerializedName("HoldTime")
    private String holdTime;
    @SerializedName("Repeat")
    private String repeat;
    @SerializedName("Delay")
    private String delay;
    @SerializedName("WaitBetweenAction")
    private String waitBetween;
    @SerializedName("Random")
    private String random;
    @SerializedName("CoordType")
    private RunMode coordType;
    @SerializedName("ScaleType")
    private PinMode scaleType;
    @SerializedName("Edges")
    private int edges;
    @SerializedName("DetectionPoint")
    private PointAction detectionPoint;

    /**
     * 0 is the fixed ID that getType enforces.
     */
    public ClickAction() {
        setType(0);
    }

    @Override
    public void setEdges(int edges) {
        this.edges = edges;
    }

    @Override
    public void setHoldTime(String holdTime) {
        if (holdTime == null) {
            return;
        }
        this.holdTime = holdTime;
    }

    @Override
    public String getHoldTime() {
        if (this.holdTime == null) {
            this.holdTime = "0";
        }
        return this.holdTime;
    }

    @Override
    public PinMode getScaleType() {
        if (this.scaleType == null) {
            // FIXED is stored on first read; setScaleType can never put DYNAMIC here.
            this.scaleType = PinMode.FIXED;
        }
        return this.scaleType;
    }

    @Override
    public boolean hasTarget() {
        return true;
    }

    @Override
    public RunMode getCoordType() {
        // The NORMAL default is returned but not stored, so the field stays null until
        // setCoordType is called.
        return this.coordType == null ? RunMode.NORMAL : this.coordType;
    }

    @Override
    public int getType() {
        // Resets a deserialized type value other than 0, so later getStoredType calls agree.
        if (this.getStoredType() != 0) {
            this.setType(0);
        }
        return 0;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean usesVariables() {
        return AppUtils.isNormalWithMarker(this);
    }

    @Override
    public String getRepeat() {
        if (this.repeat == null) {
            this.repeat = String.valueOf(1);
        }
        return this.repeat;
    }

    @Override
    public void setRepeat(String repeat) {
        if (repeat == null) {
            return;
        }
        this.repeat = repeat;
    }

    @Override
    public void setWaitBetween(String time) {
        if (time == null) {
            return;
        }
        this.waitBetween = time;
    }

    @Override
    public void setRandom(String radius) {
        if (radius == null) {
            return;
        }
        this.random = radius;
    }

    @Override
    public String getWaitBetween() {
        if (this.waitBetween == null) {
            // Stored as the string "100", because all timing fields are kept as text.
            this.waitBetween = String.valueOf(100);
        }
        return this.waitBetween;
    }

    @Override
    public String getDelay() {
        if (this.delay == null) {
            this.delay = String.valueOf(0);
        }
        return this.delay;
    }

    @Override
    public PointAction getDetectionPoint() {
        if (this.detectionPoint == null) {
            this.detectionPoint = new PointAction();
        }
        return this.detectionPoint;
    }

    @Override
    public String getRandom() {
        if (this.random == null) {
            this.random = String.valueOf(0);
        }
        return this.random;
    }

    public PointValue getClickPoint() {
        if (this.clickPoint == null) {
            this.clickPoint = new PointValue();
        }
        return this.clickPoint;
    }

    @Override
    public void setDelay(String delay) {
        if (delay == null) {
            return;
        }
        this.delay = delay;
    }

    @Override
    public int getEdges() {
        return this.edges;
    }

    @Override
    public List<BaseAction> getActiveDetections() {
        // In NORMAL mode the detection point is ignored and the list is empty. In every other mode
        // the single detection point from getAllDetections is returned.
        return this.getCoordType() == RunMode.NORMAL ?
                Collections.emptyList() :
                this.getAllDetections();
    }

    @Override
    public void setCoordType(RunMode type) {
        if (type == null) {
            return;
        }
        this.coordType = type;
    }

    @Override
    public String getPointCoordinate() {
        // The click point is created on first access, so getting or setting the coordinate works
        // before any point has been assigned.
        return this.getClickPoint()
                   .getValue();
    }

    @Override
    public void setPointCoordinate(String coordinate) {
        this.getClickPoint()
            .setValue(coordinate);
    }

    @Override
    public void setScaleType(PinMode type) {
        // DYNAMIC is rejected as well as null, and in both cases the current value is kept.
        // Example: with FIXED set, setScaleType(DYNAMIC) leaves FIXED.
        if (type == null || type == PinMode.DYNAMIC) {
            return;
        }
        this.scaleType = type;
    }

    @Override
    public String toString() {
        String desc = this.getDescription();
        String repeat = this.getRepeat();
        String hold = this.getHoldTime();
        PointValue point = this.getClickPoint();
        String wait = this.getWaitBetween();
        // Each getter called above stores its default, so printing also fills empty fields.
        // Example with all defaults and a description "Tap": "Tap: click 1 time(s) and hold for 0
        // at (<point>) then wait 100".
        return desc + ": click " + repeat + " time(s) and hold for " + hold + " at (" + point + ") then wait " + wait;
    }

    @Override
    public List<BaseAction> getAllDetections() {
        // Always exactly one element, the lazily created detection point, whatever the coordinate
        // mode.
        return Collections.singletonList(this.getDetectionPoint());
    }
}
