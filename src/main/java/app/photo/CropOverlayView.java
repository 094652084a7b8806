/*
 * Draws a crop guide over its children: an outer rectangle, an inner rectangle or circle, and a
 * cross through the view's centre. Nothing is drawn until outerRect and innerRect are both set,
 * and shapeType chooses the inner shape. The constructor prepares the two stroke paints from
 * colour and dimension resources.
 */
package app.photo;

import app.ui.binding.AspectRatioPanelBinding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.obrimex.mobile.R;

public class CropOverlayView extends FrameLayout {
    public final Paint innerPaint;
    public final Paint outerPaint;
    public String label;
    public int shapeType;
    public AspectRatioPanelBinding.StateHolder callback;
    public Rect innerRect;
    public boolean drawn;
    public Rect outerRect;

    @Override // android.view.ViewGroup, android.view.View
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.outerRect == null || this.innerRect == null) {
            return;
        }
        canvas.drawRect(this.outerRect, this.outerPaint);
        // 0 draws innerRect as a rectangle. 1 draws a circle centred in innerRect with a radius of
        // half its width, so a 200 px wide rect gives radius 100. Other values draw no inner
        // shape.
        if (this.shapeType == 0) {
            canvas.drawRect(this.innerRect, this.innerPaint);
        } else if (this.shapeType == 1) {
            canvas.drawCircle(this.innerRect.exactCenterX(), this.innerRect.exactCenterY(), this.innerRect.width() / 2.0f, this.innerPaint);
        }
        // The two centre lines span the whole view rather than outerRect, and they use the outer
        // paint.
        canvas.drawLine(getWidth() / 2.0f, 0.0f, getWidth() / 2.0f, getHeight(), this.outerPaint);
        canvas.drawLine(0.0f, getHeight() / 2.0f, getWidth(), getHeight() / 2.0f, this.outerPaint);
    }

    public CropOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.crop_padding);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.crop_padding_inner);
        Paint paint = new Paint();
        this.outerPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.outerPaint.setColor(ContextCompat.getColor(context, R.color.cw_667_line));
        this.outerPaint.setStrokeWidth(dimensionPixelSize);
        Paint paint2 = new Paint();
        this.innerPaint = paint2;
        paint2.setStyle(Paint.Style.STROKE);
        this.innerPaint.setColor(ContextCompat.getColor(context, R.color.cw_667_link));
        this.innerPaint.setStrokeWidth(dimensionPixelSize2);
    }
}
