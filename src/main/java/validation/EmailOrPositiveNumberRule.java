package validation;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Built with the field, an e-mail address rule; built empty (the field set after), a positive number
 * rule. Empty text passes both.
 */
public final class EmailOrPositiveNumberRule implements Validator {
    public final boolean email;
    public EditText field;

    public EmailOrPositiveNumberRule(EditText editText) {
        this.email = true;
        this.field = editText;
    }

    public EmailOrPositiveNumberRule() {
        this.email = false;
    }

    @Override
    public boolean isValid() {
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        if (text.isEmpty()) {
            return true;
        }
        if (email) {
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
        try {
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
