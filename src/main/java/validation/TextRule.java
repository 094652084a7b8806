package validation;

import android.widget.EditText;

/**
 * A text rule of a validated field (ObjectHelper.createValidators): mode 0 letters and digits only,
 * 1 numeric, 2 required (not blank), 3 a version such as "1.2.3". Empty text passes every mode but
 * required.
 */
public final class TextRule implements Validator {
    public final int mode;
    public EditText field;

    public TextRule(int mode) {
        this.mode = mode;
    }

    public TextRule(EditText editText) {
        this.mode = 0;
        this.field = editText;
    }

    @Override
    public boolean isValid() {
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        if (mode == 2) {
            return !text.isEmpty();
        }
        if (text.isEmpty()) {
            return true;
        }
        switch (mode) {
            case 0:
                return text.matches("[A-Za-z0-9]+");
            case 1:
                return text.matches("[-+]?\\d+(\\.\\d+)?");
            default:
                return text.matches("\\d+(\\.\\d+)*");
        }
    }
}
