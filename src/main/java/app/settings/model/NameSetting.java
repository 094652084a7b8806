package app.settings.model;

import com.google.gson.annotations.SerializedName;

import app.contract.NamedHolder;
import app.model5.DelayedAction;

/** The step of type 600, which holds a name. */
public class NameSetting extends DelayedAction implements NamedHolder {
    @SerializedName("nm")
    private String name;

    public static NameSetting create() {
        NameSetting step = new NameSetting();
        step.initialize();
        return step;
    }

    @Override
    public int defaultActionType() {
        return 600;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
