package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.data2.DurationSetting;
import app.model5.Action;

/** The step of type 702: waits for the duration it holds. */
public class WrapperHolder extends Action {
    @SerializedName("dur")
    private DurationSetting duration;

    public static WrapperHolder create() {
        WrapperHolder step = new WrapperHolder();
        step.initialize();
        return step;
    }

    @Override
    public int defaultActionType() {
        return 702;
    }

    /** Created on first read, so it is never null. */
    public DurationSetting getDuration() {
        if (duration == null) {
            duration = new DurationSetting();
        }
        return duration;
    }

    public DurationSetting getWrapper() {
        return getDuration();
    }
}
