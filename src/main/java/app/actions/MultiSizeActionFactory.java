/*
 * Spreads a list of matched rectangles over the held list of touch points, one point per
 * rectangle, by handing each rectangle to a SizeActionFactory and collecting the results in one
 * ActionQueue. Missing points are created and queued for insertion, surplus points are queued for
 * removal, and the whole queue is returned as a single FlushQueueAction.
 */
package app.actions;

import app.capture.listener.Action;
import app.capture.listener.WindowHost;
import app.attributes.BundleHolder;
import app.api2.UserSessionApi;
import app.data.DeviceInfo;
import app.data2.TouchPoint;
import app.match.RectPointPair;
import image.zoom.ViewMapper;
import action.queue.ActionQueue;
import action.queue.FlushQueueAction;
import action.queue.RemoveOrCheckAction;
import action.queue.SwitchAction;

import java.util.List;

public final class MultiSizeActionFactory extends ActionFactory<List<TouchPoint>> {

    public final WindowHost factory;
    public final DeviceInfo view;
    public final ViewMapper resolver;

    public MultiSizeActionFactory(UserSessionApi context, ViewMapper resolver, List<TouchPoint> target, WindowHost factory, DeviceInfo view) {
        super(context, target);
        this.resolver = resolver;
        this.factory = factory;
        this.view = view;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (217 == requestCode) {
            List<RectPointPair> rectList = (List<RectPointPair>) data.attributes.get(204);
            // Fewer than two rectangles, or a missing list, yields no action.
            if (rectList != null && rectList.size() >= 2) {
                ActionQueue queue = new ActionQueue();
                for (int i = 0; i < rectList.size(); ++i) {
                    RectPointPair rect = rectList.get(i);
                    // One null entry abandons the whole batch, including work already queued for
                    // earlier rectangles.
                    if (rect == null) {
                        return null;
                    }
                    TouchPoint setting;
                    if (i < target.size()) {
                        setting = target.get(i);
                    } else {
                        setting = TouchPoint.create();
                        queue.enqueue(new SwitchAction(target, 0, setting));
                    }
                    // Only the first rectangle gets split set, so the resolution notice from
                    // SizeActionFactory is queued once per batch.
                    boolean split = (i == 0);
                    SizeActionFactory f = new SizeActionFactory(context, resolver, setting, factory, view, split);
                    // Each rectangle is repacked into its own bundle under key 203 with request
                    // 216, the shape SizeActionFactory reads.
                    BundleHolder singleEventBundle = new BundleHolder();
                    singleEventBundle.attributes.put(203, rect);
                    Action sizeAction = f.createAction(216, resultCode, singleEventBundle);
                    queue.enqueue(sizeAction);
                }
                if (target.size() > rectList.size()) {
                    // Example: three existing points and two rectangles update points 0 and 1,
                    // then queue removal of point 2.
                    for (int n = rectList.size(); n < target.size(); ++n) {
                        TouchPoint setting = target.get(n);
                        queue.enqueue(new RemoveOrCheckAction(target, 1, setting));
                    }
                }
                FlushQueueAction queueAction = new FlushQueueAction(queue);
                return queueAction;
            }
        }
        return null;
    }
}
