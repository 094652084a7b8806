/*
 * A translucent view that draws a polyline through a list of points. The path is rebuilt on each
 * draw: the first point starts it, every later point adds a line, and each point is shifted by
 * minus offset before use.
 */
package app.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class PathOverlayView extends View {
    public final Paint paint;
    public final Path path;
    public final int[] offset;
    /**
     * Each element must be an android.graphics.Point. A null or empty list draws nothing.
     */
    public ArrayList points;

    public PathOverlayView(Context context) {
        super(context);
        this.paint = new Paint();
        this.path = new Path();
        this.offset = new int[2];
        // Alpha 0.3 applies to the whole view, so the stroke shows at 30% opacity.
        setAlpha(0.3F);
        this.paint.setStrokeWidth(context.getResources().getDimension(2131166051));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(ContextCompat.getColor(context, 2131099714));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList arrayList = this.points;
        if (arrayList != null && arrayList.size() != 0) {
            // Resetting drops the previous draw's segments, so points that were moved or removed
            // leave no trace.
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                Point point = (Point) points.get(i);
                if (i == 0) {
                    path.moveTo(point.x - offset[0], point.y - offset[1]);
                } else {
                    path.lineTo(point.x - offset[0], point.y - offset[1]);
                }
            }
            canvas.drawPath(this.path, this.paint);
        }
    }
}
