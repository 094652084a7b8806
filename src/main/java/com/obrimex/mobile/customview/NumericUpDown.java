/*
 * A stepper widget that holds an integer between min and max, shows it in a text view, and changes
 * it by one through two image buttons. Each button click clamps the value, redraws the text
 * through updateText and notifies the listener. A shared touch listener turns a held button into
 * repeated clicks. setIntText is the programmatic entry point and clamps in the same way.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import widget.SelectedIndexListener;

import attrs.ViewAttrs;

import com.obrimex.mobile.R;

import databinding.ViewNumericUpDownBinding;

import java.text.DecimalFormatSymbols;

import util.ScreenUtils;

public class NumericUpDown extends LinearLayout {
    /**
     * Taken from the default locale's number format symbols, so the shown infinity sign follows
     * the device locale.
     */
    public final String infinitySymbol =
            DecimalFormatSymbols.getInstance().getInfinity();
    public OnIntTextChangedListener intTextChangedListener;
    public AppCompatTextView valueText;
    public AppCompatImageView decrementButton;
    public AppCompatImageView incrementButton;
    public int value;
    public int min;
    public int max;
    /**
     * Only the value 1 turns on the infinity display in updateText; any other value shows plain
     * numbers.
     */
    public int infinityAtMin;

    public NumericUpDown(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray sa =
                context.getTheme().obtainStyledAttributes(attrs, ViewAttrs.NUMERIC_UP_DOWN, 0, 0);

        // Each attribute falls back to its default when absent, so an unstyled view counts from 0
        // to 999 and starts at 0.
        value = sa.getInt(1, 0);
        min = sa.getInt(3, 0);
        max = sa.getInt(2, 999);
        infinityAtMin = sa.getInt(4, 0);

        sa.recycle();

        setOrientation(HORIZONTAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this view as parent with attach set to true places the inflated buttons and text
        // directly inside this horizontal layout.
        ViewNumericUpDownBinding view = DataBindingUtil
                .inflate(inflater, R.layout.view_numericupdown, this, true);
        decrementButton = view.buttonDecrement;
        valueText = view.textValue;
        incrementButton = view.buttonIncrement;

        decrementButton.setOnClickListener(v -> {
            // At min the value stays put, but the text is still refreshed and the listener still
            // notified.
            value =
                    value > min ? value - 1 : value;
            updateText();
            if (intTextChangedListener != null) {
                ((SelectedIndexListener) intTextChangedListener).callback.onIndexChanged();
            }
        });
        incrementButton.setOnClickListener(v -> {
            value =
                    value < max ? value + 1 : value;
            updateText();
            if (intTextChangedListener != null) {
                ((SelectedIndexListener) intTextChangedListener).callback.onIndexChanged();
            }
        });

        // Each button gets its own listener instance, so each has its own pressed view and repeat
        // state.
        decrementButton.setOnTouchListener(new RepeatTouchListener());
        incrementButton.setOnTouchListener(new RepeatTouchListener());

        // Shows the initial value read from the attributes, or the infinity sign if it starts at
        // min with infinityAtMin set to 1.
        updateText();
    }

    /** Repeats clicks on the touched view while it is held down past the long-press timeout. */
    public static final class RepeatTouchListener implements OnTouchListener {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable repeatRunnable = new Runnable() {
            @Override
            public final void run() {
                // Marks the press as repeating so the release does not add one more click.
                repeating = true;
                handler.postDelayed(this, repeatInterval);
                pressedView.performClick();
            }
        };
        public final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        /**
         * Clicks per held second, once repeating starts: 1000 / 50 = 20.
         */
        public final int repeatInterval =
                50;
        public View pressedView;
        public boolean repeating;

        @Override
        public final boolean onTouch(View v, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.removeCallbacks(repeatRunnable);
                    handler.postDelayed(repeatRunnable, longPressTimeout);
                    pressedView = v;
                    repeating = false;
                    // Returning true consumes the gesture, so the view's normal click handling
                    // never runs; ACTION_UP issues the single click itself.
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!repeating) {
                        pressedView.performClick();
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // Removing the pending runnable stops the repeat chain, since each run
                    // re-posts itself.
                    handler.removeCallbacks(repeatRunnable);
                    pressedView = null;
                    return true;
            }
            return false;
        }
    }

    public final void updateText() {
        // Uses <= so a value below min, possible after setMin, also shows the infinity sign.
        if (value <= min && infinityAtMin == 1) {
            valueText.setText(infinitySymbol);
        } else {
            valueText.setText(String.valueOf(value));
        }
    }

    public int getIntText() {
        String valueNumeric = valueText.getText().toString();
        if (ScreenUtils.isInteger(valueNumeric)) {
            return Integer.parseInt(valueNumeric);
        } else {
            // Falls back to min when the shown text is not an integer according to
            // ScreenUtils.isInteger.
            return min;
        }
    }

    public void setIntText(int value) {
        this.value = value;
        // Clamps on the argument: with min 0 and max 999, setIntText(1200) stores 999; if min
        // exceeds max, the max check runs last and wins.
        if (value < min) {
            this.value = min;
        }
        if (value > max) {
            this.value = max;
        }
        updateText();
        if (intTextChangedListener != null) {
            ((SelectedIndexListener) intTextChangedListener).callback.onIndexChanged();
        }
    }

    public void setIntTextChangedListener(OnIntTextChangedListener listener) {
        intTextChangedListener = listener;
    }

    /**
     * Changing the bounds does not re-clamp the current value or refresh the text; that happens on
     * the next click or setIntText.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public interface OnIntTextChangedListener {
    }
}
