package app.input;

import android.widget.EditText;

import app.binding.ListLoaderBase;

/** A field's value kept by the field itself: the text of its edit box, whatever the field id. */
public final class EditTextValue extends ListLoaderBase {
    public final EditText editText;

    public EditTextValue(EditText editText) {
        super(8);
        this.editText = editText;
    }

    @Override
    public Object getValue(int id) {
        return editText == null ? null : String.valueOf(editText.getText());
    }

    @Override
    public void setValue(int id, String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }
}
