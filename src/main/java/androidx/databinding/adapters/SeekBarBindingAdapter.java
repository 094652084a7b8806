package androidx.databinding.adapters;

import android.widget.SeekBar;

import androidx.databinding.InverseBindingListener;

import app.binding.SeekBarBindings;

/** Progress binding for {@link SeekBar}s (the work is done by {@link SeekBarBindings}). */
public class SeekBarBindingAdapter {

    /** Tells {@code progressAttrChanged} of each progress change, so the binding writes it back. */
    public static void setOnSeekBarChangeListener(SeekBar view, InverseBindingListener progressAttrChanged) {
        SeekBarBindings.setOnSeekBarChanged(view, progressAttrChanged);
    }
}
