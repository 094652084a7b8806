/*
 * A layout that, after drawing its children, draws a straight line from the center of each child
 * to the center of the next one, joining them in child order. For example, a child spanning 0 to
 * 100 across and 0 to 40 down has its line end at (50, 20).
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.obrimex.mobile.R;

public class TutorialSwipe extends LinearLayoutCompat {
    public Paint linePaint;

    public TutorialSwipe(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.peterRiver));
        // The width is in raw pixels, so the line is 2 px on every screen density.
        linePaint.setStrokeWidth(2);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // With fewer than two children there is no pair to join.
        if (getChildCount() < 2) return;

        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            View nextChild = getChildAt(i + 1);
            if (child != null && nextChild != null) {
                final float childEndX = (child.getLeft() + child.getRight()) / 2f;
                final float childEndY = (child.getTop() + child.getBottom()) / 2f;
                final float nextChildStartX = (nextChild.getLeft() + nextChild.getRight()) / 2f;
                final float nextChildStartY = (nextChild.getTop() + nextChild.getBottom()) / 2f;
                canvas.drawLine(childEndX, childEndY, nextChildStartX, nextChildStartY, linePaint);
            }
        }
    }
}
