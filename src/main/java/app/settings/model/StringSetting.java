package app.settings.model;

import app.model5.ValueAction;

/** The step of type 802: declares a text variable with its start value. */
public class StringSetting extends ValueAction {

    @Override
    public int defaultActionType() {
        return 802;
    }

    public void writeString(String value) {
        setValue(value);
    }

    /** The start text; a missing one reads as empty. */
    @Override
    public String getVarKind() {
        return getValue() == null ? "" : getValue();
    }
}
