/*
 * Text input that paints line numbers in a left gutter and passes each selection change to
 * registered listeners, along with the selection start.
 */
package app.photo;

import app.drag.ItemSelectedListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class LineNumberEditText extends TextInputEditText {
    /**
     * Colour and size are copied from the text at construction, so later changes to the text style
     * do not reach the numbers.
     */
    public final Paint lineNumberPaint;
    public final ArrayList<ItemSelectedListener> selectionListeners;

    public LineNumberEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        selectionListeners = new ArrayList();
        lineNumberPaint = new Paint();

        lineNumberPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        lineNumberPaint.setColor(getCurrentTextColor());
        lineNumberPaint.setTextSize(getTextSize());

        Resources resources = context.getResources();
        // Left padding from a dimension resource makes room for the gutter; the other padding is
        // kept.
        setPadding(resources.getDimensionPixelSize(2131165997),
                   getPaddingTop(),
                   getPaddingRight(),
                   getPaddingBottom());
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        int baseLine = getBaseline();
        // Starts at the first line's baseline and steps down one line height per line. %02d gives
        // 01 for the first line and 100 for the hundredth; Locale.US keeps ASCII digits, and x at
        // scrollX keeps the numbers at the visible left edge.
        for (int line = 0; line < getLineCount(); line++) {
            canvas.drawText(String.format(Locale.US, "%02d", line + 1), getScrollX(), baseLine,
                            lineNumberPaint);
            baseLine += getLineHeight();
        }
    }

    @Override
    public final void onSelectionChanged(final int start, final int end) {
        super.onSelectionChanged(start, end);

        ArrayList listeners = selectionListeners;
        // The field is assigned only after the superclass constructor returns, so a callback made
        // during that constructor sees null.
        if (listeners == null) {
            return;
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            Object o = iterator.next();
            ItemSelectedListener listener = (ItemSelectedListener) o;

            // Listeners receive only the start offset, not the end.
            listener.onItemSelected(this, start);
        }
    }
}
