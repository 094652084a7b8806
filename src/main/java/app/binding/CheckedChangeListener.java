package app.binding;

import callbacks.ChangeCallback;

import android.widget.CompoundButton;

/**
 * Forwards checked state changes of a {@link android.widget.CompoundButton} to the change callback.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ChangeCallback callback;

    public CheckedChangeListener(ChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the other listeners, there is no null check here; setOnCheckedChanged only builds
        // this with a non-null callback.
        callback.onChanged();
    }

}
