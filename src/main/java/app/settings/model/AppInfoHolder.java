package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.data2.ActionSetting;
import app.model5.DelayedAction;

/** The step of type 601: starts the app (and, by kind, the activity) its setting names. */
public class AppInfoHolder extends DelayedAction {
    @SerializedName("app")
    private ActionSetting appInfo;

    public static AppInfoHolder create() {
        AppInfoHolder step = new AppInfoHolder();
        step.initialize();
        return step;
    }

    @Override
    public int defaultActionType() {
        return 601;
    }

    /** Created on first read, so it is never null. */
    public ActionSetting getAppInfo() {
        if (appInfo == null) {
            appInfo = new ActionSetting();
        }
        return appInfo;
    }
}
