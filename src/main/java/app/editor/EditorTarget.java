package app.editor;

import android.text.Editable;

import app.photo.LineNumberEditText;

/**
 * A script editor's text field as the target of snippets: a snippet goes in at the given offset
 * (clamped to the text), and the field holds no entries of its own.
 */
public final class EditorTarget extends TextEditor {
    public final LineNumberEditText editText;

    public EditorTarget(LineNumberEditText editText) {
        this.editText = editText;
    }

    @Override
    public void appendSnippet(int line, String text) {
        insertSnippet(line, text);
    }

    @Override
    public void insertSnippet(int line, String text) {
        Editable editable = editText.getText();
        if (editable == null) {
            editText.setText(text);
            return;
        }
        int at = Math.max(0, Math.min(line, editable.length()));
        editable.insert(at, text);
    }

    @Override
    public Object getEntry(int key) {
        return null;
    }
}
