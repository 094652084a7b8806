package app.overlay;

import android.graphics.Point;

/** Where on the screen the user touched the capture popup. */
public final class PointerEvent {
    public final Point position;

    public PointerEvent(Point position) {
        this.position = position;
    }
}
