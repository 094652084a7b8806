package app.binding;

import androidx.databinding.InverseBindingListener;

import callbacks.ChangeCallback;

import android.widget.CompoundButton;

/**
 * Static methods for binding {@link android.widget.CompoundButton} views.
 */
public final class CompoundButtonBindings {

    /**
     * Sets the checked value of the button by checking the current value to avoid unnecessary calls
     * triggering unnecessary events.
     *
     * @param view    the button whose value to update
     * @param checked the new checked value of the button
     */
    public static void setCheckedIfChanged(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Sets a listener that forwards checked changes to the callback, or clears it when the callback is null.
     */

    public static void setOnCheckedChanged(final CompoundButton button,
                                              final InverseBindingListener callback) {
        CompoundButton.OnCheckedChangeListener listener = null;
        // A null callback yields a null listener, which clears the one set before.
        if (callback == null) {
            listener = null;
        } else {
            listener = new CheckedChangeListener(ChangeCallback.of(callback));
        }
        // A button holds a single listener, so this replaces any earlier one rather than adding to
        // it.
        button.setOnCheckedChangeListener(listener);
    }

}
