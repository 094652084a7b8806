package app.settings.model;

import app.model5.ValueAction;
import app.util2.Utils2;

/** The step of type 801: declares a number variable with its start value. */
public class IntSetting extends ValueAction {

    @Override
    public int defaultActionType() {
        return 801;
    }

    public void writeInt(int value) {
        setValue(String.valueOf(value));
    }

    /** The start value as a number; text that is missing or no number reads as 0. */
    @Override
    public String getVarKind() {
        return String.valueOf(Utils2.parseIntOrDefault(0, getValue()));
    }
}
