/*
 * Turns recorded touch samples into automation actions created through NodeFactory. buildItems
 * takes one sample list per finger plus a start time. When the first list holds exactly two
 * samples the result is a wait and a single click. Otherwise each list with at least two samples
 * becomes a finger path inside one gesture action, preceded by a wait. Paths are thinned with
 * ImageLoader.simplify, and each kept point gets a delay and a speed scaled to the view width set
 * on the ZoomState.
 */
package app.overlay;

import geometry.ImageLoader;

import app.action.ActionContainer;
import app.action.ClickAction;
import app.action.FingerAction;
import app.action.GestureAction;
import app.action.WaitAction;
import app.match.GestureStep;
import app.nodes.NodeFactory;

import image.zoom.ZoomState;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public final class RouteItemBuilder {

    public final NodeFactory itemFactory;
    public final ImageLoader simplifier;
    public final ZoomState projection;

    public RouteItemBuilder(NodeFactory itemFactory, ImageLoader simplifier, ZoomState projection) {
        this.itemFactory = itemFactory;
        this.simplifier = simplifier;
        this.projection = projection;
    }

    /**
     * Delays are measured from j. Returns null for a null array, for a first list that is null or
     * has fewer than two samples, and for a gesture that ends up with no fingers.
     */
    public final ArrayList buildItems(long j, List[] listArr, Point viewSize) {
        if (listArr == null) {
            return null;
        }
        ZoomState r = this.projection;
        // The size is set here because viewWidth is read below for the speed scale.
        r.setImageSize(viewSize);
        List[] all = listArr;
        // Two samples in the first list count as a tap. For example, with j = 1000 and samples at
        // 1500 and 1620 the result is a wait of 500 and a click at the first sample's point held
        // for 120.
        if (all[0] != null && all[0].size() == 2) {
            List list0 = all[0];
            ArrayList arrayList = null;
            if (list0 != null && list0.size() >= 2) {
                ArrayList arrayList2 = new ArrayList(2);
                TouchSample p1 = (TouchSample) list0.get(0);
                TouchSample p2 = (TouchSample) list0.get(1);
                long p = p1.timestamp - j;
                WaitAction waitAction = (WaitAction) this.itemFactory.createAction(2, null, null);
                waitAction.setWaitTime(String.valueOf(p));
                ClickAction clickAction = (ClickAction) this.itemFactory.createAction(0, null, null);
                clickAction.setRepeat(String.valueOf(1));
                clickAction.setHoldTime(String.valueOf(p2.timestamp - p1.timestamp));
                clickAction.setWaitBetween(String.valueOf(0));
                clickAction.getClickPoint().setPoint(p1.point);
                arrayList2.add(waitAction);
                arrayList2.add(clickAction);
                arrayList = arrayList2;
            }
            return arrayList;
        }
        List list1 = all[0];
        if (list1 == null || list1.size() < 2) {
            return null;
        }
        ArrayList arrayList3 = new ArrayList(2);
        TouchSample first = (TouchSample) all[0].get(0);
        // The lead-in wait runs from j to the first sample of the first list, whatever the other
        // lists hold.
        long j2 = first.timestamp - j;
        WaitAction waitAction2 = (WaitAction) this.itemFactory.createAction(2, null, null);
        waitAction2.setWaitTime(String.valueOf(j2));
        ActionContainer gestureAction = (GestureAction) this.itemFactory.createAction(11, null, null);
        gestureAction.getActions().clear();
        TouchSample lastAction = null;
        for (List list2 : all) {
            if (list2 != null && list2.size() >= 2) {
                lastAction = null;
                // A trailing sample of type 2 is removed from the caller's list and kept for the
                // final step's delay. lastAction is cleared for each list, so one finger's removed
                // sample is never used for the next finger.
                if (((TouchSample) list2.get(list2.size() - 1)).type == 2) {
                    lastAction = (TouchSample) list2.remove(list2.size() - 1);
                }
                // Speeds are scaled against a 720-pixel-wide view: a viewWidth of 1440 gives 12 /
                // 2 = 6, and a width of 720 gives 12.
                double scale = 12.0 / (r.viewWidth / 720.0d);
                FingerAction fingerBuilder = (FingerAction)
                        this.itemFactory.createAction(12, gestureAction, null);
                // The finger is added before its points, so a list cut to one sample by the
                // removal above still adds a finger with no points.
                gestureAction.add(fingerBuilder);
                ArrayList retained = new ArrayList(list2.size());
                // retained holds sample indices. For two or more samples it always has the first
                // and the last, and for more than two it also has whatever ImageLoader.simplify
                // adds between them with the argument 64.0.
                if (list2.size() >= 2) {
                    if (list2.size() == 2) {
                        retained.add(0);
                        retained.add(1);
                    } else {
                        int end = list2.size() - 1;
                        retained.add(0);
                        ImageLoader.simplify(list2, 0, end, 64.0d, retained);
                        retained.add(end);
                    }
                }
                int size = retained.size();
                int ri = 0;
                // Every retained point but the last gets a step towards the next retained point;
                // the last one ends the finger path and stops the loop.
                while (ri < size) {
                    int start = (Integer) retained.get(ri);
                    TouchSample previous = (TouchSample) list2.get(start);
                    if (ri != size - 1) {
                        ri++;
                        int ri2 = (Integer) retained.get(ri);
                        TouchSample next = (TouchSample) list2.get(ri2);
                        long followingTimestamp = ((TouchSample) list2.get(start + 1)).timestamp;
                        // When the two kept samples are adjacent, the step has no delay and its
                        // speed is distance times scale over their time gap. For example, going
                        // from (0,0) at time 0 to (30,40) at time 100 with scale 6 gives 50 * 6 /
                        // 100 = 3.
                        if (start + 1 == ri2) {
                            fingerBuilder.addPoint(GestureStep.create(previous.point, 0,
                                    (int) Math.round(Math.sqrt(
                                            (double) (next.point.y - previous.point.y)
                                                    * (next.point.y - previous.point.y)
                                                    + (double) (next.point.x - previous.point.x)
                                                    * (next.point.x - previous.point.x)) * scale
                                            / (next.timestamp - previous.timestamp))));
                        } else {
                            // When samples were dropped between the kept points, the delay is the
                            // gap to the next recorded sample, and the speed uses the remaining
                            // time up to the next kept point.
                            fingerBuilder.addPoint(GestureStep.create(previous.point,
                                    (int) (followingTimestamp - previous.timestamp),
                                    (int) Math.round(Math.sqrt(
                                            (double) (next.point.y - previous.point.y)
                                                    * (next.point.y - previous.point.y)
                                                    + (double) (next.point.x - previous.point.x)
                                                    * (next.point.x - previous.point.x)) * scale
                                            / (next.timestamp - followingTimestamp))));
                        }
                        continue;
                    }
                    // The last kept point closes the path with speed 20. Its delay is the gap to
                    // the removed type 2 sample if there is one, and otherwise the gap from the
                    // sample before it.
                    if (lastAction == null) {
                        fingerBuilder.addPoint(GestureStep.create(previous.point,
                                (int) (previous.timestamp - ((TouchSample) list2.get(start - 1))
                                        .timestamp),
                                20));
                    } else {
                        fingerBuilder.addPoint(GestureStep.create(previous.point,
                                (int) Math.abs(lastAction.timestamp - previous.timestamp),
                                20));
                    }
                    break;
                }
            }
        }
        // The wait and the gesture are returned only when at least one finger was added.
        if (gestureAction.getActions().size() > 0) {
            arrayList3.add(waitAction2);
            arrayList3.add(gestureAction);
            return arrayList3;
        }
        return null;
    }
}
