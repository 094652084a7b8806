package d7;

import android.widget.EditText;

import validation.Validator;

/**
 * A variable name rule: a letter or underscore, then letters, digits or underscores. Empty text
 * passes.
 */
public final class f_2 implements Validator {
    public EditText a;

    @Override
    public boolean isValid() {
        String text = a.getText() == null ? "" : a.getText().toString().trim();
        return text.isEmpty() || text.matches("[A-Za-z_][A-Za-z0-9_]*");
    }
}
