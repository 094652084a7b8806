package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.data2.ChoiceSetting;
import app.model5.StringValueAction;

/** The step of type 850: sets a true/false variable to true, false or its opposite (by the choice index); the name is the variable's. */
public class EventSettingsHolder extends StringValueAction {
    @SerializedName("set")
    private ChoiceSetting setting;

    @Override
    public int defaultActionType() {
        return 850;
    }

    /** Created on first read, so it is never null. */
    public ChoiceSetting getChoiceSetting() {
        if (setting == null) {
            setting = new ChoiceSetting();
        }
        return setting;
    }

    public ChoiceSetting getChoice() {
        return getChoiceSetting();
    }

    public ChoiceSetting getSettings() {
        return getChoiceSetting();
    }

    @Override
    public ChoiceSetting getTarget() {
        return getChoiceSetting();
    }
}
