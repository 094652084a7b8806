/*
 * Text watcher that signals a change callback once per edit, from onTextChanged only; the before
 * and after hooks are empty.
 */
package app.binding;

import callbacks.ChangeCallback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that forwards text changes to the change callback.
 */
public final class TextChangeWatcher implements TextWatcher {

    public final ChangeCallback callback;

    public TextChangeWatcher(ChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ChangeCallback callback = this.callback;
        // With a null callback, edits are ignored instead of throwing.
        if (callback != null) {
            callback.onChanged();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

}
