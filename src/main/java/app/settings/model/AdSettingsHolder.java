package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.data2.SimpleSetting;
import app.model5.StringValueAction;

/** The step of type 852: sets a text variable to the text it holds; the name is the variable's. */
public class AdSettingsHolder extends StringValueAction {
    @SerializedName("set")
    private SimpleSetting setting;

    @Override
    public int defaultActionType() {
        return 852;
    }

    /** Created on first read, so it is never null. */
    public SimpleSetting getSimpleSetting() {
        if (setting == null) {
            setting = new SimpleSetting();
        }
        return setting;
    }

    public SimpleSetting getTextValue() {
        return getSimpleSetting();
    }

    public SimpleSetting getSettings() {
        return getSimpleSetting();
    }

    @Override
    public SimpleSetting getTarget() {
        return getSimpleSetting();
    }
}
