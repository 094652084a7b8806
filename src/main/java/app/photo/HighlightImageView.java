/*
 * Draws its image and, when highlighted, a 2-pixel outline inset from the view edges by left, top,
 * right and bottom, measured in the drawable's own pixels.
 */
package app.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public class HighlightImageView extends AppCompatImageView {
    public final Paint borderPaint = new Paint();
    public boolean highlighted;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public HighlightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2F);
        borderPaint.setColor(ContextCompat.getColor(context, 0x7f060047));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highlighted) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                // One scale, view width over intrinsic width, is used on both axes. For a
                // 500-pixel view of a 250-pixel drawable, the scale is 2, and left = 10 puts the
                // outline at x = 20.
                float scale = getWidth() / (float) drawable.getIntrinsicWidth();
                canvas.drawRect(left * scale, top * scale, getWidth() - (right * scale), getHeight() - (bottom * scale), borderPaint);
            }
        }
    }
}
