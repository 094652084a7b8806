package app.core;

import app.action.ResourceAction;
import app.util4.Job;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Main-thread half of a screen capture in ScreenMacroTask, once the image is written: the new
 * image resource keeps the captured area and screen size, joins the session, and the task closes
 * with its id as the result, as a colour pick does.
 */
public final class ApplyCropRunnable implements Job {
    public final ScreenMacroTask owner;
    public final ResourceAction resource;
    public final Rect area;
    public final Point size;

    public ApplyCropRunnable(ScreenMacroTask owner, ResourceAction resource, Rect area, Point size) {
        this.owner = owner;
        this.resource = resource;
        this.area = area;
        this.size = size;
    }

    @Override
    public void run() {
        ScreenMacroTask task = owner;
        resource.getCoordCounter().setRect(area, size);
        task.resultId = resource.getResourceId();
        task.session.addCookie(resource);
        task.session.reset();
        // 1 reports a result to the caller
        task.close(1);
    }
}
