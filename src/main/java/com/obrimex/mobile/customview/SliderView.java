package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.InverseBindingListener;

/**
 * A slider over whole numbers. A change the user makes is reported to the two-way binding's
 * listener; a value set from code is not.
 */
public class SliderView extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    public InverseBindingListener valueListener;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public int getValue() {
        return getProgress();
    }

    public void setValue(int value) {
        setProgress(value);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && valueListener != null) {
            valueListener.onChange();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
