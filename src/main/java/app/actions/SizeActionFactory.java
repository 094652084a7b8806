/*
 * Turns one matched rectangle for request 216 into a PointUpdateAction on the held touch point,
 * placed through FlowUtils.resolveDragPoint and the view mapper. With split set, the action is
 * wrapped in a queue followed by a PostFlusher, which carries a formatted notice when the
 * session's recorded size and the device's normalized size differ and is otherwise the empty
 * flusher. MultiSizeActionFactory sets split only for the first rectangle of a batch.
 */
package app.actions;

import app.capture.listener.Action;
import app.capture.listener.WindowHost;
import app.attributes.BundleHolder;
import app.attributes.FlowUtils;
import app.api2.SessionApi;
import app.data.DeviceInfo;
import app.data2.PackedCode;
import app.data2.TouchPoint;
import app.match.RectPointPair;
import app.model4.MacroRecord;
import app.util2.Utils2;
import image.zoom.ViewMapper;
import action.queue.ActionQueue;
import action.queue.FlushQueueAction;
import action.queue.PointUpdateAction;
import action.queue.PostFlusher;

import android.graphics.Point;

public final class SizeActionFactory extends ActionFactory<TouchPoint> {

    public final boolean split;
    public final ViewMapper resolver;
    public final WindowHost factory;
    public final DeviceInfo view;

    public SizeActionFactory(SessionApi context, ViewMapper resolver, TouchPoint target, WindowHost factory, DeviceInfo view, boolean split) {
        super(context, target);
        this.resolver = resolver;
        this.factory = factory;
        this.view = view;
        this.split = split;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (216 == requestCode) {
            RectPointPair rect = data.attributes.getObject(203, RectPointPair.class, null);
            if (rect == null) {
                return null;
            }
            // The update action gets the object returned by copy here, not the point's own state,
            // and the same object is given to resolveDragPoint.
            PackedCode tapState = ((TouchPoint) target).getState().copy();
            Point scaledPoint = FlowUtils.resolveDragPoint(rect, tapState, resolver);
            // No resolvable point means no action, even when split is set.
            if (scaledPoint == null) {
                return null;
            }
            TouchPoint pointActionSetting = (TouchPoint) target;
            Action pointAction = new PointUpdateAction(pointActionSetting, scaledPoint, tapState);
            if (!split) {
                return pointAction;
            }
            ActionQueue queue = new ActionQueue();
            queue.enqueue(pointAction);
            MacroRecord root = context.getSession();
            DeviceInfo deviceInfo = view;
            Point resolution = deviceInfo.getNormalizedSize();
            PostFlusher flush;
            // Without an open session, or when the sizes do not differ, the empty flusher is
            // queued after the point update.
            if (root != null && Utils2.rangesDiffer(root.getOriginalX(), root.getOriginalY(), resolution.x, resolution.y)) {
                String message = deviceInfo.resources.getString(2131951855);
                // The device size is reoriented to match the recorded one: when the recorded x is
                // below its y the smaller side comes first, otherwise the larger side does.
                boolean isLandscape = root.getOriginalX() < root.getOriginalY();
                Point other = new Point(resolution.x, resolution.y);
                if (isLandscape) {
                    other = new Point(Math.min(other.x, other.y), Math.max(other.x, other.y));
                } else {
                    other = new Point(Math.max(other.x, other.y), Math.min(other.x, other.y));
                }
                // Example: device size 2400x1080 and recorded 720x1600 give "1080x2400" and
                // "720x1600" as the two format arguments.
                String scaledResolution = other.x + "x" + other.y;
                Point preferenceResolution = new Point(root.getOriginalX(), root.getOriginalY());
                String formatted = String.format(message, scaledResolution, preferenceResolution.x + "x" + preferenceResolution.y);
                flush = new PostFlusher(factory, formatted);
            } else {
                flush = PostFlusher.EMPTY;
            }
            queue.enqueue(flush);
            return new FlushQueueAction(queue);
        }
        return null;
    }
}
