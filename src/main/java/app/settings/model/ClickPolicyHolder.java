package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.data2.TouchPoint;
import app.model5.ClockedAction;

/** The step of type 100: a click at one point of the screen. */
public class ClickPolicyHolder extends ClockedAction {
    @SerializedName("tgt")
    private TouchPoint target;

    @Override
    public int defaultActionType() {
        return 100;
    }

    /** The point clicked; created on first read, so it is never null. */
    public TouchPoint getClickPolicy() {
        if (target == null) {
            target = TouchPoint.create();
        }
        return target;
    }

    public TouchPoint getTarget() {
        return getClickPolicy();
    }
}
