/*
 * A list of Points reached by index, plus an origin point and a SparseArray of Markers keyed by
 * int.
 */
package app.capture.listener;

import android.graphics.Point;
import android.util.SparseArray;

public interface PointMarkers {
    void addPoint(Point point);
    void remove(int index);
    void clear();
    Point getPoint(int index);
    void setOrigin(Point location);
    void setMarkers(SparseArray<Marker> markers);

    /**
     * The id and the Point reference are final, but the Point's own x and y fields can still
     * change.
     */
    final class Marker {

        public final int id;

		public final Point position;

        public Marker(int id, Point position) {
            this.id = id;
            this.position = position;
        }

    }

}
