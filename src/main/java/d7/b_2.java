package d7;

import android.util.Patterns;
import android.widget.EditText;

import validation.Validator;

/**
 * Built with the field, an e-mail address rule; built empty (the field set after), a positive number
 * rule. Empty text passes both.
 */
public final class b_2 implements Validator {
    public final boolean email;
    public EditText b;

    public b_2(EditText editText) {
        this.email = true;
        this.b = editText;
    }

    public b_2() {
        this.email = false;
    }

    @Override
    public boolean isValid() {
        String text = b.getText() == null ? "" : b.getText().toString().trim();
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
