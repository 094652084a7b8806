package validation;

import android.widget.EditText;

/**
 * A variable name rule: a letter or underscore, then letters, digits or underscores. Empty text
 * passes.
 */
public final class VariableNameRule implements Validator {
    public EditText field;

    @Override
    public boolean isValid() {
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        return text.isEmpty() || text.matches("[A-Za-z_][A-Za-z0-9_]*");
    }
}
