package app.editor;

import android.text.Editable;

import app.photo.LineNumberEditText;

/**
 * A script editor's text field as the target of snippets: as a text editor it takes each snippet
 * at the cursor, in place of any selected text (at the end when the field has no cursor), whatever
 * field id the snippet names; it holds no entries of its own.
 */
public final class EditorTarget extends TextEditor {
    public final LineNumberEditText editText;

    public EditorTarget(LineNumberEditText editText) {
        this.editText = editText;
    }

    @Override
    public void appendSnippet(int line, String text) {
        Editable editable = editText.getText();
        if (editable == null) {
            editText.setText(text);
            editText.setSelection(text.length());
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            start = end = editable.length();
        }
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    @Override
    public void insertSnippet(int line, String text) {
        appendSnippet(line, text);
    }

    @Override
    public Object getEntry(int key) {
        return null;
    }
}
