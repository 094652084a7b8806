package app.overlay;

import android.graphics.Point;

/**
 * One recorded touch of a finger: where it was, when (ms), and the motion type it came from
 * (0 down, 1 move, 2 up).
 */
public final class TouchSample {
    public final Point point;
    public final long timestamp;
    public final int type;

    public TouchSample(Point point, long timestamp, int type) {
        this.point = point;
        this.timestamp = timestamp;
        this.type = type;
    }
}
