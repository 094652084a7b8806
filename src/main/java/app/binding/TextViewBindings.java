package app.binding;

import androidx.databinding.InverseBindingListener;

import callbacks.ChangeCallback;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Static methods for binding {@link TextView} views.
 */

public final class TextViewBindings {

    /**
     * Returns the text of the view as a String.
     *
     * @param textView the view whose text to read
     * @return the String value of the view's text
     */

    public static String getTextString(TextView textView) {
        return textView.getText().toString();
    }


    /**
     * Sets the text of the view by checking the current value to avoid unnecessary calls triggering
     * unnecessary events.
     *
     * @param view the view whose value to update
     * @param text the new text of the view
     */

    public static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // A null text counts as equal to an empty current text, so clearing an already empty view
        // does nothing.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spanned text is compared with equals so that changed spans count as a change. Plain text
        // compares characters only.
        if (text instanceof Spanned) {
            if (text.equals(old)) {
                return; // No change in the spans, so don't set anything.
            }
        } else {
            // Unchanged when both are null, or when length and characters match. Spans on the old
            // text are ignored.
            boolean same = (text == null) == (old == null);
            if (text != null && old != null && !(text.length() == old.length() && text.toString().equals(old.toString()))) {
                same = false;
            }
            if (same) {
                return;
            }
        }
        view.setText(text);
    }


    /**
     * Sets a text watcher that forwards text changes to the callback, replacing the one set before.
     */

    public static void setOnTextChanged(final TextView columnLabel,
                                        final InverseBindingListener newValue) {
        // Reading this forces TagKeys to load; the value itself is not used.
        int tagNull = TagKeys.BINDING_TAG_NULL;
        // The current watcher is kept in the view's tag with this id.
        TextWatcher old = (TextWatcher) columnLabel.getTag(2131297984);
        TextWatcher textWatcher;
        if (newValue == null) {
            textWatcher = null;
        } else {
            textWatcher = new TextChangeWatcher(ChangeCallback.of(newValue));
        }
        // The new watcher is stored before the old one is removed. A null watcher clears the tag,
        // so the next call finds nothing to remove.
        columnLabel.setTag(2131297984, textWatcher);
        if (old != null) {
            columnLabel.removeTextChangedListener(old);
        }
        if (textWatcher != null) {
            columnLabel.addTextChangedListener(textWatcher);
        }
    }

}
