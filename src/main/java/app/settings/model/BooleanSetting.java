package app.settings.model;

import app.model5.ValueAction;

/** The step of type 800: declares a true/false variable with its start value. */
public class BooleanSetting extends ValueAction {

    @Override
    public int defaultActionType() {
        return 800;
    }

    /** The start value as the script writes it: "true" for the text true, else "false". */
    @Override
    public String getVarKind() {
        return String.valueOf(Boolean.parseBoolean(getValue()));
    }
}
