package app.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.drag.DragHelper;
import model.LabeledPoint;

/**
 * Holds the numbered markers of a gesture's points (one DragTextView each, tagged with its point's
 * label) and draws the lines joining them in order; the lines follow a marker while it is dragged.
 */
public class ConnectedContainerLayout extends DragFrameLayout
        implements DragHelper.DragStartListener, DragHelper.MoveListener, DragHelper.DropListener {
    public final LinkedHashMap<String, LabeledPoint> points = new LinkedHashMap<>();
    public final ArrayList<View> markerViews = new ArrayList<>();
    public View.OnClickListener markerClickListener;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ConnectedContainerLayout(Context context) {
        this(context, null);
    }

    public ConnectedContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.rgb(255, 193, 7));
    }

    /** The marker of the point with this label; null when there is none. */
    public View findMarker(String label) {
        for (View marker : markerViews) {
            if (label.equals(marker.getTag())) {
                return marker;
            }
        }
        return null;
    }

    /** Where this layout's top left corner is on the screen. */
    public Point getContainerTopLeft() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }

    /** Draws the joining lines again. */
    public void updateConnections() {
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 1; i < markerViews.size(); i++) {
            View from = markerViews.get(i - 1);
            View to = markerViews.get(i);
            canvas.drawLine(from.getX() + from.getWidth() / 2f, from.getY() + from.getHeight() / 2f,
                    to.getX() + to.getWidth() / 2f, to.getY() + to.getHeight() / 2f, linePaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDragStart(View view, float x, float y) {
        view.bringToFront();
    }

    @Override
    public void onMove(DragHelper helper, View view, float x, float y) {
        super.onMove(helper, view, x, y);
        invalidate();
    }

    @Override
    public void onDrop(DragHelper helper, View view) {
        invalidate();
    }
}
