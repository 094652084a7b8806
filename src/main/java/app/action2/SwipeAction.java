package app.action2;

import com.obrimex.mobile.R;
import app.action.FingerAction;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.screen.ScreenContext;
import app.events.Event;
import app.events.EventCallback;
import app.logging.Logger2;
import app.match.GestureStep;
import app.model4.MacroRecord;
import app.nodes.NodeFactory;
import app.prefs2.Settings2;
import app.node.ContainerNode;

import model.LabeledPoint;

import image.zoom.ViewMapper;

import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Keeps a SwipeEntry per gesture step of swipePath, keyed by the step's hashCode string. It also
 * keeps a parallel list of preview points, which must hold the same LabeledPoint objects in the
 * same order.
 */
public final class SwipeAction extends BaseAction implements EventCallback {

    public final String key = UUID.randomUUID().toString();
    public final LinkedHashMap<String, SwipeEntry> entries = new LinkedHashMap<>();
    public final ArrayList<LabeledPoint> points = new ArrayList<>();

    public final Logger2 gestureRouter;
    public final NodeFactory swipeFactory;
    public final ViewMapper overlayHelper;
    public final Settings2 settings;

    public String activeKey;
    public FingerAction swipePath;

    public SwipeAction(final ScreenContext context, final ViewMapper overlayHelper, final Settings2 settings, final Logger2 gestureRouter, final UserSessionApi listener, final NodeFactory swipeFactory) {
        super(context, listener);
        this.overlayHelper = overlayHelper;
        this.settings = settings;
        this.gestureRouter = gestureRouter;
        this.swipeFactory = swipeFactory;
        // onDone() undoes this registration.
        gestureRouter.register(this.key, this);
    }

    @Override
    public final void onDone() {
        swipePath = null;
        gestureRouter.unregister(this.key, this);
    }

    @Override
    public final boolean onEvent(Object dispatcher, Event event) {
        boolean consumed = false;
        if(event.payload instanceof GestureStep) {
            final GestureStep spData = (GestureStep) event.payload;
            // A step event requires activeKey to name an existing entry; otherwise requireNonNull
            // throws. The key is cleared after one event, so each step event needs activeKey set
            // again.
            SwipeEntry entry = entries.get(Objects.requireNonNull(activeKey));
            entry = Objects.requireNonNull(entry);
            activeKey = null;
            if (spData != entry.swipeRef)
                throw new RuntimeException("Must be the same opened Swipe Point.");
            // update Swipe Preview Point & swipeData
            spData.getSwipeSpeed();
            final LabeledPoint ePoint = entry.pointState;
            final Point current = ePoint.point;

            Point another = computeSwipePoint(spData);
            // A null point still notifies listeners. An unchanged point does nothing. A moved
            // point is stored and event 145 is posted.
            if (another  == null) {
                notifySwipeChanged();
            } else if (another.x != current.x || another.y != current.y) {
                ePoint.point = another;
                notifySwipeChanged();
                postEvent(145);
            }

        } else if(event.payload instanceof FingerAction) {
            if(event.payload != swipePath)
                throw new RuntimeException("Must be the same Swipe action");
            // The payload must be this exact swipePath instance. Each step reuses the entry whose
            // swipeRef is that same object, or gets a new entry. A step whose point cannot be
            // computed gets no entry.
            for(GestureStep spData : swipePath.getPoints()) {
                SwipeEntry entry = null;
                for(SwipeEntry ent : entries.values()) {
                    if(ent.swipeRef ==  spData) {
                        entry = ent;
                        break;
                    }
                }
                Point another = computeSwipePoint(spData);

                // update Swipe Preview Point & swipeData
                if(another == null);
                else if(entry != null) {
                    entry.pointState.point = another;
                    spData.getSwipeSpeed();
                } else
                    addSwipePoint(spData, another);

            }
            // remove unused points
            int i = 0;
            ArrayList<String> deleted = new ArrayList<>();
            // Walks the entries in insertion order against the steps by index. A match keeps the
            // entry and advances i; anything else is deleted. For steps [A,B,C] where B has no
            // point, the entries are [A,C], and C is deleted because it is compared against B.
            for(SwipeEntry ent : entries.values()) {
                if(i >= swipePath.getPoints().size()) {
                    deleted.add(ent.key);
                } else {
                    SwipeEntry pdt = ent;
                    if(pdt.swipeRef != swipePath.getPoints().get(i)) {
                        deleted.add(ent.key);
                    } else i++;
                }
            }
            for(String eit : deleted) {
                // remove Swipe Point (Preview Point)
                final SwipeEntry removed = entries.remove(eit);
                // Removing null from the list changes nothing.
                points.remove(removed != null ? removed.pointState : null);
            }
            notifySwipeChanged();
            postEvent(145);
        }
        // Always false, so the event is never reported as consumed.
        return consumed;
    }

    @Override
    public final Object getActionData() {
        return swipePath;
    }

    @Override
    public final boolean onMenuItemSelected(View item, int menuItem) {
        switch (menuItem) {
            case 5: {
                // Duplicates the step of the preview point at index 1. The copy is appended to the
                // path at the same screen position.
                LabeledPoint ePoint = this.points.get(1);
                SwipeEntry entry = entries.get(ePoint.label);
                entry = Objects.requireNonNull(entry);
                GestureStep another = new GestureStep(entry.swipeRef);
                swipePath.addPoint(another);
                addSwipePoint(another, new Point(ePoint.point));
                postEvent(145);
                break;
            }
            case 6: {
                // A path always keeps at least two steps. The last preview point and its step are
                // removed together.
                if(swipePath.getPoints().size() <= 2)
                    return false;
                final LabeledPoint ePoint = this.points.remove(this.points.size() - 1);
                SwipeEntry entry = entries.remove(ePoint.label);
                swipePath.removePoint(Objects.requireNonNull(entry).swipeRef);
                postEvent(145);
                break;
            }
            case 7: {
                // A parent holds at most 10 children. The new type 12 action goes under the same
                // parent.
                if(swipePath != null && swipePath.getParent() != null) {
                    if(swipePath.getParent().getChildren().size() >= 10) {
                        showMessage(R.string.image_limit);
                        return false;
                    }
                }
                final ContainerNode session = listener.getSyncState();
                final MacroRecord current = listener.getSession();
                app.action.Action action = swipeFactory.createAction(12,session, current);
                action.setParent(swipePath.getParent());
                listener.addHeaders(action);
                break;
            }
            // Ids other than 5 to 7 go to the base class and return true. Handled ids return
            // false.
            default:
                super.onMenuItemSelected(item, menuItem);
                return true;
        }
        return false;
    }

    @Override
    public final void setActionData(app.action.Action action) {
        if(action.getType() != 12)
            throw new RuntimeException("SwipePath Action only");
        swipePath = (FingerAction) action;
        for(GestureStep spData : swipePath.getPoints()) {
            Point another = computeSwipePoint(spData);
            if(another == null) continue;
            addSwipePoint(spData, another);
        }
        postEvent(145);
    }

    @Override
    public final String getActionKey() {
        return key;
    }

    @Override
    public final void onActionDone(final ResourceAction action) {
        FingerAction action1 = swipePath;
        final ContainerNode parent = (action1.getParent());
        // When this path is the parent's only child and the parent is an action, the parent
        // is added before the action itself. A null parent throws.
        if(Objects.requireNonNull(parent).getChildren().size() == 1 && parent instanceof app.action.Action)
            listener.addHeader((app.action.Action) parent);
        super.onActionDone(action);
    }

    public final void addSwipePoint(final GestureStep step, final Point point) {
        // updateSwipePoint looks entries up by the view tag's string form, so preview views must
        // be tagged with this same value.
        final String key = String.valueOf(step.hashCode());
        step.getSwipeSpeed();
        final LabeledPoint pp = new LabeledPoint();
        pp.label = key;
        pp.point = point;
        final Map<String, SwipeEntry> entries = this.entries;
        SwipeEntry entry = new SwipeEntry();
        entry.key = key;
        entry.swipeRef = step;
        entry.pointState = pp;
        entries.put(key, entry);
        points.add(pp);
    }

    public final Point computeSwipePoint(final GestureStep step) {
        Point another = FlowUtils.computePoint(step, overlayHelper);
        if(another == null) return null;
        // The offset uses the current point size in px for both axes, so it shifts when PointSize
        // changes.
        this.overlayHelper.offsetPointHalf(another, settings.getPointSizePx(), settings.getPointSizePx());
        return another;
    }

    public final void notifySwipeChanged() {
        final Event event = new Event("IM", 401, 1, this.swipePath);
        this.gestureRouter.dispatch(this, event);
    }


    /**
     * An untagged or unknown view is ignored. The step takes the view centre, while the preview
     * point takes the top-left from pos. The point is mutated in place, so the same object in
     * points sees the change.
     */
    public final void updateSwipePoint(final View view) {
        final String key = String.valueOf(view.getTag());
        SwipeEntry entry = this.entries.get(key);
        if(entry == null) return;

        final int[] pos = new int[2];
        final ViewMapper overlayHelper = this.overlayHelper;
        final Point mid = overlayHelper.getViewCenter(view, pos);
        FlowUtils.updatePoint(entry.swipeRef, mid, overlayHelper);
        final Point another = entry.pointState.point;
        another.x = pos[0];
        another.y = pos[1];
    }

    public static final class SwipeEntry {
        public LabeledPoint pointState; public String key; public GestureStep swipeRef;
    }



}
