/*
 * A frame layout that draws a numeric label in its top-left corner and a bitmap centred over its
 * children, and draws a circle instead of the base shape when `shape` is 1. Paint, label offsets
 * and text size are set in `initialize`, all derived from the default text size dimension. Setting
 * the bitmap or position redraws at once, while `setShape` waits for the next draw.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.activity.c_2;

import com.obrimex.mobile.R;

import compat.ResourceCompat;

import contract.PositionAware;

import widget.BaseFrameLayout;

public class MoveableImageFrameLayout extends BaseFrameLayout implements PositionAware {
    public int shape;
    public Rect bounds;
    public Bitmap bitmap;
    public Paint paint;

    public int labelY;
    public int labelX;
    public String label;

    public MoveableImageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initialize(Context context) {
        super.initialize(context);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ResourceCompat.getColor(context, R.color.colorSecondary));

        labelX = context.getResources().getDimensionPixelSize(R.dimen.size_default_text);
        // Puts the baseline at one and a half text sizes: a size of 40 gives labelX 40 and labelY
        // 60, and the label is drawn at x = 20.
        labelY = labelX + labelX / 2;
        paint.setTextSize(labelX);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        if(shape == 1) {
            // A circle centred in the view with radius half the width minus `inset`; the height
            // does not affect the radius.
            canvas.drawCircle(
                    (float) getWidth() / 2,
                    (float) getHeight() / 2,
                    (float) getWidth() / 2 - inset,
                    shapePaint);
        } else {
            super.drawShape(canvas);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if(label != null) {
            canvas.drawText(label, (float) labelX / 2, labelY, paint);
        }

        if(bitmap != null) {
            // Centres the bitmap: a 200-pixel-wide view with a 50-pixel bitmap draws from x = 75.
            canvas.drawBitmap(bitmap,
                    (float) getWidth() / 2 - (float) bitmap.getWidth() / 2,
                    (float) getHeight() / 2 - (float) bitmap.getHeight() / 2,
                    paint);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setRect(Rect bounds) {
        this.bounds = bounds;

        // The stored bounds are used by a runnable posted to run later on the UI thread, not
        // during this call.
        post(new c_2(this, 3));
    }

    @Override
    public void setPosition(int position) {
        this.label = String.valueOf(position);
        invalidate();
    }

    @Override
    public void setPosition(CharSequence position) {
        //No OP
    }

    public void setShape(int shape) {
        // No `invalidate` here, so a shape change only appears on the next redraw.
        this.shape = shape;
    }
}
