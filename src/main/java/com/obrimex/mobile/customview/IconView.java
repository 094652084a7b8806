package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.drag.ResizeHelper;
import app.photo.LabeledDragView;

/**
 * The frame of an image template over the screen: it draws the template's bitmap over its bounds,
 * moves with the finger, and resizes when a touch starts on its lower right corner. In crop mode it
 * draws its border and that corner, so the user sees what is cut.
 */
public class IconView extends LabeledDragView {
    public final ResizeHelper resizeHelper;
    public boolean cropMode;
    public Bitmap bitmap;
    /** Set while the current gesture resizes rather than moves. */
    public boolean resizing;
    public final Paint framePaint = new Paint();
    public final Rect drawRect = new Rect();

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        this.resizeHelper = new ResizeHelper(this.windowManager, this);
        this.resizeHelper.minSize = 2 * handleSize();
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        this.framePaint.setColor(Color.rgb(255, 193, 7));
    }

    /** The side of the corner that resizes: 24 dp. */
    public final int handleSize() {
        return Math.round(24 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int handle = handleSize();
            this.resizing = event.getX() >= getWidth() - handle && event.getY() >= getHeight() - handle;
        }
        if (this.resizing) {
            this.resizeHelper.handleTouch(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawRect.set(0, 0, getWidth(), getHeight());
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, this.drawRect, null);
        }
        if (this.cropMode) {
            canvas.drawRect(this.drawRect, this.framePaint);
            int handle = handleSize();
            canvas.drawRect(getWidth() - handle, getHeight() - handle, getWidth(), getHeight(), this.framePaint);
        }
    }
}
