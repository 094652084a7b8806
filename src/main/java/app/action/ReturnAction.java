/*
 * Ends a function with an optional literal value. The description, which toString also uses, is
 * computed from the value and its type rather than read from the stored text. STRING values are
 * shown in double quotes; other types are shown as written.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.model7.OperandType;
import app.util2.Utils2;

/**
 * Terminates a function by returning a literal value or an empty result.
 *
 * Stringification:
 * <ul>
 *     <li>With a value: {@code return <value>}</li>
 *     <li>Without: {@code return} (void).</li>
 * </ul>
 */
public final class ReturnAction extends Action {

    @SerializedName("ParamType")
    private OperandType valueType;
    @SerializedName("Value")
    private String value;

    public ReturnAction() {
        setType(21);
        // This stored text is never read back, because getDescription is overridden below.
        setDescription("return");
    }

    private String formatValue() {
        if (this.getValueType() == OperandType.STRING) {
            // Example: STRING "ok" renders as return "ok"; NUMBER 5 renders as return 5.
            return "\"" + this.getValue() + "\"";
        }
        return this.getValue();
    }

    @Override
    public String getDescription() {
        // Reads the field directly, so the blank check does not store the "" default.
        return Utils2.isBlank(value) ? "return" : "return " + formatValue();
    }

    @Override
    public int getType() {
        if (this.getStoredType() != 21) {
            this.setType(21);
        }
        return 21;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    public OperandType getValueType() {
        if (this.valueType == null) {
            // NUMBER is stored as the default type on first read.
            this.valueType = OperandType.NUMBER;
        }
        return this.valueType;
    }

    public String getValue() {
        if (this.value == null) {
            this.value = "";
        }
        return this.value;
    }

    public void setValueType(OperandType valueType) {
        if (valueType == null) {
            return;
        }
        this.valueType = valueType;
    }

    public void setValue(String value) {
        if (value == null) {
            return;
        }
        this.value = value;
    }

    @Override
    public String toString() {
        return this.getDescription();
    }
}
