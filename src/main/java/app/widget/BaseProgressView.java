package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.InverseBindingListener;

/**
 * A bar the user drags and, beside it, its value followed by a unit ("250 ms"). A change the
 * user makes is reported to the two-way binding's listener.
 */
public class BaseProgressView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar progressBar;
    public final AppCompatTextView label;
    /** The largest value; the binding sets it on the bar too. */
    public int max = 100;
    public String unit = "";
    public InverseBindingListener valueChangeListener;

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        progressBar = new AppCompatSeekBar(context);
        progressBar.setMax(max);
        label = new AppCompatTextView(context);
        addView(progressBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progressBar.setOnSeekBarChangeListener(this);
        updateLabel();
    }

    public int getProgressValue() {
        return progressBar.getProgress();
    }

    public void updateLabel() {
        label.setText(progressBar.getProgress() + (unit == null || unit.isEmpty() ? "" : " " + unit));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateLabel();
        if (fromUser && valueChangeListener != null) {
            valueChangeListener.onChange();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
