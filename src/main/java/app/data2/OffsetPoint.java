package app.data2;

import android.graphics.Point;
import app.util2.Utils2;

/**
 * An x and y offset, each kept as text; text that is missing or not a number reads as 0.
 */
public class OffsetPoint {
    private String x;
    private String y;

    public void setXText(String x) {
        this.x = x;
    }

    public void setYText(String y) {
        this.y = y;
    }

    /** The offset as a point, as the step settings show it. */
    public Point getValue() {
        return getPoint();
    }

    public Point getPoint() {
        return new Point(Utils2.parseIntOrDefault(0, x), Utils2.parseIntOrDefault(0, y));
    }
}
