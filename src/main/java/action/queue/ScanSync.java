/*
 * On flush, copies an overlay's resource id into a touch event and refreshes that event's point or
 * rect target from the overlay's coordinates. The overlay's resource type value picks the path: 2
 * resolves a drag point and builds a box around it, 0 resolves a drag rect, and any other value
 * only sets the event id.
 */
package action.queue;

import app.action.ResourceAction;
import app.attributes.FlowUtils;
import app.capture.listener.Action;
import app.data2.TouchEvent;
import app.model4.MacroRecord;
import image.zoom.ViewMapper;

import android.graphics.Point;
import android.graphics.Rect;

public final class ScanSync implements Action {
    public final ViewMapper settings;
    public final MacroRecord scanner;
    public final TouchEvent session;
    public final ResourceAction overlay;

    public ScanSync(ViewMapper settings, MacroRecord scanner, TouchEvent session, ResourceAction overlay2) {
        this.settings = settings;
        this.scanner = scanner;
        this.session = session;
        this.overlay = overlay2;
    }

    @Override
    public final void flush() {
        Rect rect;
        ResourceAction overlay2 = this.overlay;
        String resourceId = overlay2.getResourceId();
        TouchEvent touchEvent = this.session;
        touchEvent.setEventId(resourceId);
        int val = overlay2.getResourceType().getVal();
        Point point = null;
        // A point is resolved only when the point target is enabled, and a null point leaves rect
        // null as well.
        if (val == 2) {
            point = touchEvent.getTargets().getPointTarget().isEnabled() ? FlowUtils.resolveDragPoint(overlay2.getCoordCounter(), touchEvent.getTargets().getPointTarget().getValue(), this.settings) : null;
            if (point != null) {
                // The box is centred on the point with the arguments 50 and 0, bounded by the
                // scanner's original X and Y, and then copied into an Android Rect.
                cv.geometry.Rect2 box = FlowUtils.centerRectAt(point, 50, 0, this.scanner.getOriginalX(), this.scanner.getOriginalY());
                rect = new Rect();
                FlowUtils.setRectFromBox(rect, box);
            } else {
                rect = null;
            }
        } else {
            rect = null;
        }
        // For type 0 the rect comes from the enabled rect target's value; a disabled rect target
        // leaves it null.
        if (val == 0 && touchEvent.getTargets().getRectTarget().isEnabled()) {
            rect = FlowUtils.resolveDragRect(overlay2.getCoordCounter(), touchEvent.getTargets().getRectTarget().getValue(), this.settings);
        }
        // Null results are skipped, so a target keeps its previous value when nothing was
        // resolved.
        if (point != null) {
            touchEvent.getTargets().getPointTarget().setPoint(point);
        }
        if (rect != null) {
            touchEvent.getTargets().getRectTarget().setRect(rect);
        }
    }
}
