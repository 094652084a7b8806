package app.task;

import android.graphics.Point;
import android.graphics.Rect;

import app.capture.CaptureController;
import app.capture.listener.ColorController;

/**
 * A region callback built as new TaskCallback(kind, target). Kind 20 is the capture controller's
 * selection overlay: the region placed there (null when the pick was cancelled) is checked at
 * once, as a pointer tap is after its delay.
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
        new CaptureController.DelayedCheck((CaptureController) target, (Rect) region, false).run();
    }
}
