/*
 * Keeps a list of points shown by a PathOverlayView and lets callers edit them in place and redraw
 * the view.
 */
package app.overlay;

import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.photo.PathOverlayView;

import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;

public final class PointOverlay {

    public final ArrayList points = new ArrayList();
    public PathOverlayView view;
    public final WindowHost host;
    public final WindowController windowManager;

    public PointOverlay(WindowHost host, WindowController windowManager) {
        this.host = host;
        this.windowManager = windowManager;
    }

    /**
     * Does nothing while no view is set.
     */
    public final void invalidateView() {
        View view = this.view;
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Copies the coordinates into the Point already stored at index i; a negative or too large
     * index is ignored, so this never adds to the list.
     */
    public final void setPoint(int i, Point point) {
        if (i >= 0) {
            if (i < points.size()) {
                Point point2 = (Point) points.get(i);
                point2.x = point.x;
                point2.y = point.y;
            }
        }
    }
}
