/*
 * An editable text field that draws two-digit line numbers in a widened left padding and forwards
 * each selection change to registered bracket-match callbacks. Line numbers are drawn after the
 * text, one per laid-out line, with the text paint colour and size captured at construction.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.R;

import interaction.BracketMatchCallback;

import java.util.ArrayList;
import java.util.Locale;

public class LineEditText extends TextInputEditText {

    /**
     * Colour and size are copied from the text once in the constructor, so later text style
     * changes do not reach the numbers.
     */
    public Paint paint;

    public final ArrayList<BracketMatchCallback> listeners = new ArrayList<>();

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(getCurrentTextColor());
        paint.setTextSize(getTextSize());

        // Replaces only the left padding, reserving room for the numbers; the other padding values
        // are kept.
        setPadding(
                context.getResources().getDimensionPixelSize(R.dimen.padding_lineedittext),
                getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom()
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Starts at the first line's baseline and moves down one line height per iteration.
        int baseline = getBaseline();

        for (int i = 0; i < getLineCount(); i++) {
            int lineNumber = i + 1;
            String lineText = String.format(Locale.US, "%02d", lineNumber );

            // Drawing at the horizontal scroll offset keeps the numbers at the visible left edge
            // while the text scrolls sideways.
            canvas.drawText(lineText, getScrollX(), baseline, paint);

            baseline += getLineHeight();
        }
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // The field initializer runs only after the superclass constructor, so a call made during
        // `super(...)` would see a null list.
        if(listeners == null)
            return;

        for(BracketMatchCallback callback : listeners) {
            // Only the selection start is passed on; `selEnd` is dropped.
            callback.onSelectionChanged(this, selStart);
        }
    }
}
