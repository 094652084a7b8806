package app.input;

import android.text.InputType;

import app.model7.OperandType;

/** The keyboard a value field shows for the operand type (its {@link OperandType} value) it holds. */
public final class InputTypeHelper {
    private InputTypeHelper() {
    }

    /** A number gets a signed decimal keyboard; a string or a variable reference gets text. */
    public static int toInputType(int operandType) {
        if (operandType == OperandType.NUMBER.getVal()) {
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        return InputType.TYPE_CLASS_TEXT;
    }

    public static int getInputType(int operandType) {
        return toInputType(operandType);
    }
}
