package app.task;

import android.graphics.Point;

import app.capture.listener.ColorController;

/**
 * A region callback built as new TaskCallback(kind, target), the name the capture controller gives
 * TaskDispatcher's region callback. Kind 20 is the capture controller's selection overlay: the
 * region placed there (null when the pick was cancelled) is checked at once and, when it gives a
 * frame, kept as the region the next pick starts from.
 */
public final class TaskCallback implements ColorController.RegionCallback {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRegionSelected(Object region, Point at) {
        new TaskDispatcher(kind, target).onRegionSelected(region, at);
    }
}
