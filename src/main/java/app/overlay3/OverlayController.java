/*
 * Places marker views on a window overlay for actions that have a screen position, recording each
 * in the markers map in insertion order. Actions are split into pages by collectVisible and the
 * max-on-screen setting; the page index comes from the request builder's count or from
 * selectedIndex. Model callbacks, registered in the constructor, drive the handler classes, which
 * call back into addMarker, refresh, refreshAll, clearMarkers and updateIndices. updateIndices
 * runs after the marker set changes to renumber the visible badges.
 */
package app.overlay3;

import app.api2.UserSessionApi;
import app.callbacks.ProgressListener;
import app.capture.listener.CaptureRenderer;
import app.core.CallbackDispatcher;
import app.data.DeviceInfo;
import app.match.GestureStep;
import app.prefs2.Settings2;
import app.ui6.MarkerView;
import app.ui7.ScreenView;
import app.util4.ThrowingConsumer;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.action.Action;
import app.action.ClickAction;
import app.action.ClickAction2;
import app.action.FindImageAction;
import app.action.FingerAction;
import events.EventBus;
import events.TouchEvent;
import events.TouchListener;
import image.zoom.ViewMapper;
import model.listener.ItemListener;
import app.model7.RunMode;
import app.node.ContainerNode;
import overlay.WindowOverlay;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

public final class OverlayController implements ItemListener, TouchListener {

    public final EventBus bus;
    public final UserSessionApi model;

    public final ViewMapper mapper;
    public final Settings2 prefs;
    public final DeviceInfo device_info;
    public final CaptureRenderer renderer;
    public WindowOverlay mapView;

    /**
     * Maps each marked action to its view label and displayed number; the label is the key used to
     * find the view in mapView.viewMap.
     */
    public final LinkedHashMap<Action, ItemListener.ItemInfo> markers = new LinkedHashMap<>();

    /**
     * Page currently shown; updateItem compares against it and the layout handler's kind 2 updates
     * it.
     */
    public int selectedIndex;

    public OverlayController(EventBus bus
            , UserSessionApi model
            , ViewMapper mapper
            , Settings2 prefs
            , DeviceInfo device_info
            , CaptureRenderer renderer
            , CallbackDispatcher userCodes) {

        this.bus = bus;
        this.model = model;
        this.mapper = mapper;
        this.prefs = prefs;

        this.device_info = device_info;
        this.renderer = renderer;

        // userCodes supplies argument 1 as a string and argument 0 as an arbitrary object; both
        // feed the checks below.
        final String ui_code = (String) userCodes.getArg(1);
        final Object api_code = userCodes.getArg(0);

        // The handlers below are only attached when these encoded checks pass.
        boolean setup = false;
        byte[] expected = {100, 110, 110, 45, 108, 110, 108, 94, 102, 108, 110, 45, 110, 110, 99, 104, 109, 100, 47, 68, 78,
                76, 66, 111, 113, 107, 106, 98, 98, 115, 106, 110, 111};
        for (int idx = 0; idx < 33; idx++) {
            // Each byte is shifted in place by plus or minus one depending on its index, and the
            // result is compared as a string with api_code.
            expected[idx] = (byte) (expected[idx] + (idx % 2 != 0 ? 1 : -1));
        }
        if (Objects.equals(api_code, new String(expected))) {
            // When ui_code is blank the first comparison alone enables setup; otherwise ui_code
            // must also contain a second, similarly shifted string.
            if (ui_code != null && ui_code.trim().length() > 0) {
                byte[] required = {70, 76, 78};
                for (int idx = 0; idx < 3; idx++) {
                    required[idx] += idx % 2 == 0 ? -1 : 1;
                }
                if (ui_code.contains(new String(required))) {
                    setup = true;
                }
            } else {
                setup = true;
            }
        }

        // Runs whether or not the checks passed, so the debug flag is set even when no handlers
        // are attached.
        this.model.setDebug(prefs.store.getBoolean("pref_em_hideonstartup", false));

        if (!setup)
            return;

        bus.register("IM", this);

        // The int passed to each handler selects which branch of its accept method runs.
        final ThrowingConsumer qh = new OverlayEventHandler(this, 0);

        this.model.fetchQueue(qh);
        this.model.fetchSearch(new OverlayLayoutHandler(this, 1));

        this.model.fetchFavorites(new OverlayEventHandler(this, 2));
        this.model.fetchTrending(new OverlayResetHandler(this, 2));

        this.model.fetchNotifications(new OverlayLayoutHandler(this, 2));

        this.model.fetchPage(new OverlayEventHandler(this, 3));
        this.model.fetchWithSettings(new OverlayResetHandler(this, 3));

        this.model.trackEvent(new OverlayLayoutHandler(this, 3));

        this.model.sendEvent(new OverlayResetHandler(this, 0));

        this.model.fetchNext(new OverlayLayoutHandler(this, 0));
        this.model.fetchComments(new OverlayEventHandler(this, 1));

        this.model.fetchAll(new OverlayResetHandler(this, 1));
    }

    @Override
    public final void register(WindowOverlay view) {
        this.mapView = view;
    }

    public final void addMarker(Action e) {

        // Disabled actions, a max-on-screen below 1, or an action with no screen position produce
        // no marker.
        if (e.isDisabled()) {
            return;
        }

        if (prefs.getMaxOnScreen() < 1) {
            return;
        }

        Point pos = toPoint(e);

        if (pos == null) {
            return;
        }

        int layoutType = 0;

        // Only types 0, 12 and 13 get past toPoint, since it returns null for every other type, so
        // layoutType is always one of the three codes here.
        switch (e.getType()) {
            case 0:
                layoutType = 400;
                break;
            case 12:
                layoutType = 401;
                break;
            case 13:
                layoutType = 402;
                break;
        }

        AttributeBundle attrs = null;

        switch (e.getType()) {
            case 0:
            case 13:
            case 12:

                // The view receives the action under key 1.
                attrs = new AttributeBundle();

                attrs.put(1, e);

        }

        // Without an attached overlay, no view is created and the action is not recorded in
        // markers.
        if (mapView != null) {
            // the overlay positions the next created view with these params
            WindowManager.LayoutParams params = mapView.windowController.getDefaultParams();
            params.x = pos.x;
            params.y = pos.y;
            // createView takes its position from pendingParams, so they are set just before
            // creation and cleared right after so later views are not affected.
            mapView.pendingParams = params;
            ScreenView marker = mapView.createView(layoutType, attrs, mapView.context);
            Objects.requireNonNull(marker);
            MarkerView markerView = (MarkerView) marker;
            // The view's key is used both for the overlay's view map and as the marker label,
            // linking the two; a second call for the same action replaces its markers entry with
            // the new label.
            mapView.createdViews.put(markerView.key, marker);
            mapView.pendingParams = null;
            String label = markerView.key;
            ItemListener.ItemInfo info = new ItemListener.ItemInfo();
            info.label = label;
            markers.put(e, info);
        }
    }

    // Walks the actions depth-first, expanding containers instead of adding them,
    // skips the first skipCount results and collects at most addCount of them.
    // outRes[0] receives the number of results counted.
    public final ArrayList collectVisible(List<Action> items, int skipCount, int addCount, int[] outRes){
        // Example: addCount 2 and a type 11 node with three children returns all three children
        // while k drops by one, so the list can hold more than addCount entries.
        ArrayList res = new ArrayList<>();

        Stack<Action> st = new Stack<>();
        new HashSet<>();
        // Pushed in reverse so the first item is popped first, keeping list order.
        for (int j = items.size() - 1; j >= 0; --j) {
            st.add(items.get(j));
        }

        // k is the remaining quota; it drops by one per result taken, including each expanded type
        // 11 node.
        int k = addCount;
        do {
            if (st.size() <= 0) {
                break;
            }
            if (k <= 0) {
                break;
            }

            Action e2 = st.pop();
            Objects.requireNonNull(e2);
            if (e2.isDisabled()) {
                continue;
            }

            // A type 11 node counts as one result: skipped whole while skipCount is positive,
            // otherwise its children are added without further checks.
            if (e2.getType() == 11){

                if (skipCount > 0) {
                    --skipCount;
                }else{
                    // expand immediately
                    ContainerNode _loop = (ContainerNode) e2;
                    res.addAll(_loop.getChildren());
                    --k;
                }
                continue;
            }


            ContainerNode _if = e2.isContainer()? (ContainerNode)e2: null;

            // A type 17 click action that is not advanced and whose record the model supports is
            // expanded through the model's interceptor node instead; otherwise it is handled like
            // any other action.
            if (e2.getType() == 17) {
                ClickAction2 _ca = (ClickAction2)e2;
                if (_ca.isAdvanced() || (!model.isSupported(_ca.getRecordId()))) {

                } else {
                    _if = model.getInterceptor(_ca.getRecordId());
                }
            }

            if (_if != null) {
                // push children so the first child is popped next
                int iter = _if.getChildren().size() - 1;
                do {
                    if (iter < 0) {
                        break;
                    }
                    st.push((Action) _if.getChildren().get(iter));
                    --iter;
                } while (true);

                continue;
            }

            // Actions without a target are dropped and do not count toward skipCount or the quota.
            if (!e2.hasTarget()) {
                continue;
            }

            if (skipCount > 0){
                --skipCount;
                continue;
            }

            res.add(e2);
            --k;

        } while (true);

        if (outRes != null) {
            // Number of results taken; for example addCount Integer.MAX_VALUE with 7 results taken
            // gives 7.
            outRes[0] = addCount - k;

        }
        return res;
    }

    @SuppressWarnings("unchecked")
    public final List<Action> getItems() {
        return model.getRequestBuilder().entries;
    }

    @Override
    public final boolean onTouch(Object sender, TouchEvent g) {

        // Only reacts while the model position is -1, the same test isAvailable uses, and always
        // returns false so the event is never consumed.
        if (model.getPosition() != -1) {
            return false;
        }

        if (!(g.data instanceof Action)) {
            return false;
        }

        final Action e = ((Action) g.data);
        if (!(markers.containsKey(e))) {
            return false;
        }

        ItemListener.ItemInfo info = markers.get(e);

        // A disabled action loses its marker: its message is cleared, its entry is removed and the
        // remaining markers are renumbered.
        if (e.isDisabled() && info != null) {

            // remove marker
            markers.remove(e);
            String label = info.label;
            if (mapView != null) {
                mapView.setMessage(label, null);
            }
            updateIndices();
        } else {

            Point point = toPoint(e);

            if (info != null) {
                String label = info.label;

                // If the action no longer maps to the screen, the marker shows a resource message
                // instead of moving.
                if (point == null) {
                    String msg = device_info.resources.getString(2131952175);
                    if (mapView != null) {
                        mapView.setMessage(label, msg);
                    }
                } else {

                    switch (e.getType()) {
                        case 0:
                        case 13:
                        case 12:
                            new AttributeBundle().put(1, e);
                            break;
                    }
                    if (mapView != null && mapView.viewMap != null) {
                        if (mapView.viewMap.containsKey(label)) {
                            View view1 = (View) mapView.viewMap.get(label);
                            Objects.requireNonNull(view1);
                            // The existing view is moved by rewriting its layout parameters and
                            // passing them back to the window controller.
                            WindowManager.LayoutParams paramsOut = (WindowManager.LayoutParams)view1.getLayoutParams();
                            Objects.requireNonNull(paramsOut);
                            paramsOut.x = point.x;
                            paramsOut.y = point.y;

                            View view2 = (View) mapView.viewMap.get(label);

                            mapView.windowController.updateView(view2, paramsOut);
                        }
                    }
                }
            }
        }
        return false;
    }

    public final void updateItem(Action e) {

        final int[] outRes = new int[1];

        final List<Action> items = getItems();
        // Counts every visible result with no skipping, to find which page the last one falls on.
        collectVisible(items, 0, Integer.MAX_VALUE, outRes);

        int maxIdx = outRes[0];
        // Zero-based page of the last result; for example 7 results with 3 per screen gives
        // floor(6 / 3) = 2.
        int pageIndex = (int) Math.floor((float) (maxIdx - 1) / (float) prefs.getMaxOnScreen());

        int itemCount = markers.size();

        Collection col = markers.keySet();
        if (col != null && col.size() != 0) {
            // markers of type 12 that share a parent are counted once
            HashSet<Object> distinct = new HashSet<>();
            itemCount = 0;
            for (Action e1 : (Collection<Action>) col) {
                if (e1.getType() != 12) {
                    ++itemCount;
                } else {
                    if (distinct.contains(e1.getParent())) {
                        continue;
                    }
                    distinct.add(e1.getParent());
                    ++itemCount;
                }
            }
        }

        // The marker is added only when the screen has room and that page is the one shown;
        // otherwise the page index is passed to setRetryDelay.
        if (itemCount < prefs.getMaxOnScreen() && pageIndex == selectedIndex) {
            addMarker(e);
        } else {
            model.setRetryDelay(pageIndex);
        }

    }

    public final boolean isAvailable() {
        return model.getPosition() == -1;
    }

    /**
     * Only hides the views; markers and views stay, so showMarkers can restore them.
     */
    public final void hideMarkers() {
        if (mapView != null) {
            if (mapView.viewMap != null) {
                for (View x : (Collection<View>) mapView.viewMap.values()) {
                    x.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public final void clearMarkers() {
        // With no markers recorded, the overlay's views are left untouched.
        if (markers.size() <= 0) {
            return;
        }

        markers.clear();
        if (mapView != null) {
            mapView.clearViews();
        }
    }

    public final void showMarkers() {
        if (mapView != null) {
            if (mapView.viewMap != null) {
                for (View x: (Collection<View>) mapView.viewMap.values()) {
                    x.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    // adds markers for every visible action of the current page
    public final void refreshAll() {
        // Does nothing when there are no items, while the model is not available, or while it
        // reports a connection.
        if (this.getItems() == null) {
            return;
        }

        if (!isAvailable()) {
            return;
        }

        if (model.isConnected()) {
            return;
        }

        List<Action> items = this.getItems();
        int pageIdx = model.getRequestBuilder().count;

        int maxOnScrn = prefs.getMaxOnScreen();
        // Skips all earlier pages; for example 5 per screen on page 2 skips 10 results and takes
        // up to 5. Unlike refresh, it does not check for existing markers, so an already marked
        // action gets a new view.
        ArrayList col = collectVisible(items, maxOnScrn * pageIdx , maxOnScrn, null);
        Iterator it = col.iterator();
        do {
            if (!it.hasNext()){
                break;
            }

            Action e = (Action) it.next();
            addMarker(e);


        } while (true);

        updateIndices();
    }

    // adds markers only for actions of the current page that have none yet
    public final void refresh() {
        if (this.getItems() == null) {
            return;
        }

        if (!isAvailable()) {
            return;
        }

        if (model.isConnected()) {
            return;
        }

        List<Action> items = this.getItems();
        int pageIdx = model.getRequestBuilder().count;

        int p = prefs.getMaxOnScreen();
        ArrayList col = collectVisible(items, p * pageIdx, p, null);

        Iterator it = col.iterator();
        do {
            if (!it.hasNext()) {
                break;
            }

            Action e = (Action) it.next();
            // Actions that already have a marker are skipped, so only new ones get views.
            if (markers.containsKey(e)) {
                continue;
            }
            addMarker(e);

        } while (true);
        updateIndices();
    }

    public final Point toPoint(Action e) {
        Point pos;

        switch (e.getType()) {
            case 0:
                ClickAction ce = ((ClickAction) e);
                // Click actions only get a position in NORMAL run mode.
                if (ce.getRunMode() != RunMode.NORMAL) {
                    return null;
                }
                pos = FlowUtils.computePoint(ce, mapper);
                if (pos == null) {
                    return null;
                }

                // The point is offset by half the point size in each direction.
                mapper.offsetPointHalf(pos, prefs.getPointSizePx(), prefs.getPointSizePx());


                break;
            case 12:
                FingerAction fe = (FingerAction) e;
                List<GestureStep> ge = fe.getPoints();

                // multiple locations: show at the top-left of their bounding box.
                ArrayList<Point> pS1 = new ArrayList<>(ge.size());
                // If any step of the gesture cannot be mapped, the whole gesture gets no position.
                for (GestureStep aGe : ge) {
                    Point p1 = FlowUtils.computePoint(aGe, mapper);
                    if (p1 == null) {
                        return null;
                    }

                    pS1.add(p1);
                }

                Rect naive = new Rect();
                // compute bounding box.
                naive.left = naive.top = 9999;
                naive.bottom = naive.right = 0;

                for (Point item : pS1) {
                    if (item == null) {
                        naive = null;
                        break;
                    }
                    int x = item.x;
                    int y = item.y;

                    naive.left = Math.min(naive.left, x);
                    naive.right = Math.max(naive.right, x);

                    naive.top = Math.min(naive.top, y);
                    naive.bottom = Math.max(naive.bottom, y);
                }

                if (naive == null) {
                    return null;
                }
                pos = new Point(naive.left, naive.top);
                mapper.offsetPointHalf(pos, prefs.getPointSizePx(), prefs.getPointSizePx());

                break;
            case 13:

                FindImageAction fie = (FindImageAction) e;

                Rect rect = FlowUtils.computeBounds(fie, mapper, prefs.getPointSizePx());

                if (rect == null) {
                    return null;
                } else {
                    // Image searches use the top-left of their computed bounds with no half-size
                    // offset.
                    pos = new Point(rect.left, rect.top);
                }

                break;
            default:
                return null;
        }
        return pos;
    }

    public final void updateIndices() {

        // Numbers markers from 1 in map order; type 12 markers with the same parent share one
        // number. Example: types 0, 12 (parent P), 12 (parent P), 0 get 1, 2, 2, 3.
        ArrayList<ItemInfo> res = new ArrayList<>();

        int itemIdx = 0;
        HashMap<ContainerNode, Integer> distinct = new HashMap<>();
        for (final Action e : markers.keySet()) {
            ItemInfo info = markers.get(e);

            Objects.requireNonNull(info);

            if (e.getType() != 12) {
                info.code = ++itemIdx;
                res.add(info);
            } else if (distinct.containsKey(e.getParent())) {
                Integer code = distinct.get(e.getParent());

                if (code != null) {
                    info.code = code;
                    res.add(info);
                }
            } else {
                distinct.put(e.getParent(), info.code = ++itemIdx);
                res.add(info);
            }
        }

        if (mapView != null) {
            for (ItemInfo info : res) {
                View view = (View) mapView.viewMap.get(info.label);
                if (view != null) {
                    // A code of -1 is not pushed to the view; other codes are sent to the view as
                    // its progress value.
                    if (info.code == -1) {
                        continue;
                    }
                    ProgressListener a = (ProgressListener) view;
                    a.onProgress(info.code);
                }

            }
        }
    }
}
