package validation;

import android.widget.EditText;

/**
 * A bounds rule: mode 1 the field's number, mode 0 its text length, must lie within min and max
 * (both included). In mode 1 text that is no whole number fails; empty text passes.
 */
public final class BoundsRule implements Validator {
    public final EditText editText;
    public final int min;
    public final int max;
    public final int mode;

    public BoundsRule(EditText editText, int min, int max, int mode) {
        this.editText = editText;
        this.min = min;
        this.max = max;
        this.mode = mode;
    }

    @Override
    public boolean isValid() {
        String text = editText.getText() == null ? "" : editText.getText().toString();
        if (mode == 0) {
            return text.length() >= min && text.length() <= max;
        }
        text = text.trim();
        if (text.isEmpty()) {
            return true;
        }
        try {
            long value = Long.parseLong(text);
            return value >= min && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
