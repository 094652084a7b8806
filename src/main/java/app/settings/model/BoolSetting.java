package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.contract.Enableable;
import app.model5.Action;

/** The step of type 300: turns the group with the id it holds on or off. */
public class BoolSetting extends Action implements Enableable {
    @SerializedName("tgId")
    private String targetId;
    @SerializedName("en")
    private boolean enabled;

    public static BoolSetting create() {
        BoolSetting step = new BoolSetting();
        step.initialize();
        return step;
    }

    @Override
    public int defaultActionType() {
        return 300;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The id of the group this step acts on. */
    public void setText(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
