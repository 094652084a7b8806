package app.ui.startinput;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The show-password end icon of a password field: toggling the masking refreshes the icon's state.
 */
public final class PasswordHolder {
    public final TextInputLayout layout;
    public final EditText passwordView;

    public PasswordHolder(TextInputLayout layout) {
        this.layout = layout;
        this.passwordView = layout.getEditText();
    }

    public void update() {
        layout.refreshEndIconDrawableState();
    }
}
