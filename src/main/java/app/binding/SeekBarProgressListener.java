/*
 * Reports every progress change of a SeekBar to a change callback, whether the user or code made
 * it, because fromUser is ignored. Touch start and stop do nothing.
 */
package app.binding;

import callbacks.ChangeCallback;

import android.widget.SeekBar;

/**
 * An OnSeekBarChangeListener that forwards progress changes to the change callback.
 */
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final ChangeCallback callback;

    public SeekBarProgressListener(ChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ChangeCallback callback = this.callback;
        // With a null callback the listener does nothing instead of throwing.
        if (callback != null) {
            callback.onChanged();
        }
    }

}
