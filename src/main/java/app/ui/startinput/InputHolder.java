package app.ui.startinput;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of an input field: clearing the text refreshes the icon's state.
 */
public final class InputHolder {
    public final TextInputLayout layout;
    public final EditText editText;

    public InputHolder(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    public void update() {
        layout.refreshEndIconDrawableState();
    }
}
