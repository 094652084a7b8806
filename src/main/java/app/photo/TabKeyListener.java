/*
 * Makes the tab key insert a tab character into the code editor's text field.
 */
package app.photo;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

public final class TabKeyListener implements View.OnKeyListener {
    public final CodeEditorLayout editor;

    public TabKeyListener(CodeEditorLayout editor) {
        this.editor = editor;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        CodeEditorLayout editor = this.editor;
        boolean handled;
        if (event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
            // Both the down and the up event of the tab key are consumed, so the default tab
            // handling never runs. The tab is inserted only on the up event, once per press, at
            // the selection start, without replacing any selected text. Other keys return false.
            handled = true;
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Editable text = editor.editText.getText();
                if (text != null) {
                    int selectionStart = editor.editText.getSelectionStart();
                    if (selectionStart >= 0) {
                        text.insert(selectionStart, "\t");
                    }
                }
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
