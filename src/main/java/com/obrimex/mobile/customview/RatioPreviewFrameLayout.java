/*
 * A frame layout that draws, over its children, an outer rectangle, an inner crop outline and
 * cross lines through its center. The rectangles and shape are fields that dispatchDraw reads on
 * each draw. setShape picks rectangle or circle and adjusts the crop paint style. setRatio stores
 * a ratio string and posts a ViewRunnable to the view's message queue.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.obrimex.mobile.R;

import tasks.ViewRunnable;

import listeners.OnRatioChangedListener;

/**
 * A {@link FrameLayout} that draws a preview frame for an aspect ratio over its children.
 */
public class RatioPreviewFrameLayout extends FrameLayout {
    /**
     * Shape 0 draws the inner rect as a rectangle and shape 1 as a circle; any other value draws
     * no inner outline.
     */
    public static final int SHAPE_RECTANGLE = 0;
    public Paint borderPaint;
    public Rect outerBounds;
    public Rect innerBounds;
    public String ratio;
    public OnRatioChangedListener ratioChangedListener;
    public int shape;
    public Paint cropPaint;
    public boolean landscape;

    public RatioPreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The outer border and cross lines use the thinner stroke, and the crop outline the
        // thicker one.
        int strokeWidthWeak = getResources().getDimensionPixelSize(R.dimen.stroke_1);
        int strokeWidthStrong = getResources().getDimensionPixelSize(R.dimen.stroke_2);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.colorError));
        borderPaint.setStrokeWidth(strokeWidthWeak);

        cropPaint = new Paint();
        cropPaint.setStyle(Paint.Style.STROKE);
        cropPaint.setColor(ContextCompat.getColor(context, R.color.colorSecondary));
        cropPaint.setStrokeWidth(strokeWidthStrong);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Drawing after the children places the outlines on top of them.
        super.dispatchDraw(canvas);

        // Until both rectangles are set, only the children are drawn, without even the cross
        // lines.
        if (outerBounds == null || innerBounds == null) return;

        canvas.drawRect(outerBounds, borderPaint);

        if (shape == SHAPE_RECTANGLE) {
            canvas.drawRect(innerBounds, cropPaint);
        } else if (shape == 1) {
            // The radius is half the inner width, so a 100 px wide inner rect gives a 100 px circle
            // diameter.
            canvas.drawCircle(
                    innerBounds.exactCenterX(),
                    innerBounds.exactCenterY(),
                    innerBounds.width() / 2f,
                    cropPaint
            );
        }

        // vertical line
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), borderPaint);
        // horizontal line
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, borderPaint);
    }

    /**
     * Only stores the listener; dispatchDraw and setShape do not read it.
     */
    public void setOnRatioChangedListener(OnRatioChangedListener listener) {
        ratioChangedListener = listener;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setShape(int shape) {
        this.shape = shape;

        // Shape 1 switches the crop paint to FILL; setting another shape afterwards restores the
        // STROKE style.
        if (shape == 1) cropPaint.setStyle(Paint.Style.FILL);
        else cropPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
        // The runnable is queued instead of run now, so it runs on the UI thread after the current
        // message; the ratio field is stored first so it is in place when that happens.
        post(new ViewRunnable(this, 3));
    }
}
