package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shades everything but the crop rectangle (in this view's pixels) and outlines it. The binding
 * sets the edges and redraws the view.
 */
public class CropOverlayView extends View {
    public int cropLeft;
    public int cropTop;
    public int cropRight;
    public int cropBottom;
    public final Paint shade = new Paint();
    public final Paint outline = new Paint();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(Color.argb(128, 0, 0, 0));
        outline.setColor(Color.WHITE);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, cropTop, shade);
        canvas.drawRect(0, cropBottom, w, h, shade);
        canvas.drawRect(0, cropTop, cropLeft, cropBottom, shade);
        canvas.drawRect(cropRight, cropTop, w, cropBottom, shade);
        canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, outline);
    }
}
