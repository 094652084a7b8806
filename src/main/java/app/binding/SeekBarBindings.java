package app.binding;

import androidx.databinding.InverseBindingListener;

import callbacks.ChangeCallback;

import android.widget.SeekBar;

/**
 * Static methods for binding {@link SeekBar} views.
 */
public final class SeekBarBindings {


    /**
     * Sets a listener that forwards progress changes to the callback, or clears it when the callback is null.
     */

    public static void setOnSeekBarChanged(final SeekBar seekBar,
                                              final InverseBindingListener callback) {
        SeekBar.OnSeekBarChangeListener listener = null;
        if (callback == null) {
            listener = null;
        } else {
            listener = new SeekBarProgressListener(ChangeCallback.of(callback));
        }
        // Replaces any listener set before; a null callback leaves the seek bar without one.
        seekBar.setOnSeekBarChangeListener(listener);
    }

}
