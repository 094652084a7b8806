package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.data2.LevelSetting;
import app.model5.StringValueAction;

/** The step of type 851: sets a number variable to a value, or adds or takes one (by the level index); the name is the variable's. */
public class FeatureSettingsHolder extends StringValueAction {
    @SerializedName("set")
    private LevelSetting setting;

    @Override
    public int defaultActionType() {
        return 851;
    }

    /** Created on first read, so it is never null. */
    public LevelSetting getLevelSetting() {
        if (setting == null) {
            setting = new LevelSetting();
        }
        return setting;
    }

    public LevelSetting getLevel() {
        return getLevelSetting();
    }

    public LevelSetting getSettings() {
        return getLevelSetting();
    }

    @Override
    public LevelSetting getTarget() {
        return getLevelSetting();
    }
}
