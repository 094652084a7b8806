/*
 * Shows an integer with a decrease button, a label and an increase button in one horizontal row
 * inflated from icon_label_row. setValue clamps the number, redraws the label through updateText
 * and notifies the two-way binding listener. getValue reads the number back from the label text,
 * so the label and the value field must be kept in step through setValue. Each button gets its own
 * RepeatTouchListener, which turns a held press into repeated clicks.
 */
package app.photo;

import app.ui.binding.IconLabelBindingBase;

import app.macro.ui.FragmentClickListener;
import app.player.ClickAction;
import app.util2.Utils2;
import attrs.ViewAttrs;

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
import androidx.databinding.InverseBindingListener;

import com.obrimex.mobile.R;

import java.text.DecimalFormatSymbols;

public class CounterView extends LinearLayout {
    public int maxValue;
    public int minValue;
    public int value;
    public final AppCompatImageView decreaseButton;
    public final AppCompatImageView increaseButton;
    public final AppCompatTextView valueText;
    /**
     * The locale's infinity string is shown instead of the number when infinityMode is 1 and the
     * value is at or below minValue.
     */
    public final String infinitySymbol = DecimalFormatSymbols.getInstance().getInfinity();
    public final int infinityMode;
    public InverseBindingListener changeListener;

    // Repeats the click while the button is held past the long-press timeout
    public static final class RepeatTouchListener implements View.OnTouchListener {
        public View pressedView;
        /**
         * Becomes true once the repeat runnable has run, so ACTION_UP knows the press already
         * produced clicks and must not add one more.
         */
        public boolean pressed;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final RepeatRunnable repeatRunnable = new RepeatRunnable();
        public final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        public final int repeatInterval;

        public final class RepeatRunnable implements Runnable {
            RepeatRunnable() {
            }

            @Override
            public final void run() {
                RepeatTouchListener.this.pressed = true;
                RepeatTouchListener repeatTouchListener = RepeatTouchListener.this;
                // Reposting before the click keeps the 50 ms rhythm going until ACTION_UP or
                // ACTION_CANCEL removes the callback. For example, holding for the long-press
                // timeout plus 500 ms gives about eleven clicks.
                repeatTouchListener.handler.postDelayed(this, repeatTouchListener.repeatInterval);
                RepeatTouchListener.this.pressedView.performClick();
            }
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // ACTION_DOWN cancels any pending repeat and schedules the first one after the
            // long-press timeout. Returning true keeps the down and up events from the button's
            // own onTouchEvent, so clicks come only from performClick here.
            if (action == 0) {
                this.handler.removeCallbacks(this.repeatRunnable);
                this.handler.postDelayed(this.repeatRunnable, this.longPressTimeout);
                this.pressedView = view;
                this.pressed = false;
                return true;
            } else if (action == 1) {
                if (!this.pressed) {
                    this.pressedView.performClick();
                }
                this.handler.removeCallbacks(this.repeatRunnable);
                this.pressedView = null;
                return true;
            } else if (action != 3) {
                return false;
            } else {
                this.handler.removeCallbacks(this.repeatRunnable);
                this.pressedView = null;
                return true;
            }
        }

        public RepeatTouchListener() {
            this.repeatInterval = 50;
        }
    }

    public final void updateText() {
        int i = this.value;
        if (i <= this.minValue && this.infinityMode == 1) {
            this.valueText.setText(this.infinitySymbol);
        } else {
            this.valueText.setText(String.valueOf(i));
        }
    }

    /**
     * Clamps to minValue and maxValue. With the default bounds 0 and 999, setValue(1200) stores
     * 999 and setValue(-5) stores 0. The listener is called even when the stored value is
     * unchanged.
     */
    public final void setValue(int i) {
        this.value = i;
        int min = this.minValue;
        if (i < min) {
            this.value = min;
        }
        int max = this.maxValue;
        if (i > max) {
            this.value = max;
        }
        updateText();
        InverseBindingListener changeCallback = this.changeListener;
        if (changeCallback != null) {
            changeCallback.onChange();
        }
    }

    /**
     * When the label holds the infinity symbol, or anything else Utils2.isUnsignedDecimal rejects,
     * minValue is returned. For example, infinityMode 1 with value 0 and minValue 0 shows the
     * symbol, and getValue returns 0.
     */
    public final int getValue() {
        String charSequence = this.valueText.getText().toString();
        if (Utils2.isUnsignedDecimal(charSequence)) {
            return Integer.parseInt(charSequence);
        }
        return this.minValue;
    }

    public CounterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When the attributes are absent the defaults are value 0, minValue 0, maxValue 999 and
        // infinityMode 0. They are assigned directly, without clamping.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ViewAttrs.NUMERIC_UP_DOWN, 0, 0);
        this.value = obtainStyledAttributes.getInt(1, 0);
        this.minValue = obtainStyledAttributes.getInt(3, 0);
        this.maxValue = obtainStyledAttributes.getInt(2, 999);
        this.infinityMode = obtainStyledAttributes.getInt(4, 0);
        obtainStyledAttributes.recycle();
        setOrientation(0);
        IconLabelBindingBase iconLabelBindingBase = (IconLabelBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.icon_label_row, this, true);
        this.decreaseButton = iconLabelBindingBase.leftIcon;
        this.valueText = iconLabelBindingBase.labelView;
        this.increaseButton = iconLabelBindingBase.rightIcon;
        this.decreaseButton.setOnClickListener(new FragmentClickListener(13, this));
        this.increaseButton.setOnClickListener(new ClickAction(20, this));
        this.decreaseButton.setOnTouchListener(new RepeatTouchListener());
        this.increaseButton.setOnTouchListener(new RepeatTouchListener());
        updateText();
    }
}
