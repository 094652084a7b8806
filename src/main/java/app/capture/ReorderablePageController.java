/*
 * Manages a row of numbered, draggable overlay windows ("pages"), each tied to a point on a
 * full-screen path overlay owned by layoutHelper. isShown builds the pages up to pageCount and
 * places them at saved points or in a default row to the right of the screen center. It also adds
 * the pass-through path view and selects the last page. onAttach toggles a reordering mode in
 * which the pages move as a group: positionMap holds each page's last anchor, and moveViewTo
 * shifts the other pages by the dragged page's offset. Outside that mode, onPause adds a page,
 * onResume removes the selected one, and clicks select or dismiss.
 */
package app.capture;

import app.settings.ui.PointListPickerScreen;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.loader.ListLoaderBase;
import app.drag.DragHelper;
import app.overlay.CoordinateDialogListener;
import app.overlay.PointOverlay;
import app.photo.DragTextView;
import app.photo.PathOverlayView;
import app.prefs2.Settings2;
import app.util.AppUtils;

import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Build;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import dispatch.DelayedRunnable;
import app.clock.CacheClock;
import androidx.core.view.ViewCompat;
import view.AccessibilityHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReorderablePageController extends PointOverlayPresenter {
    /**
     * Ordered list of page views; page i shows the label i+1 and normally matches
     * layoutHelper.points entry i.
     */
    public final ArrayList pages = new ArrayList();
    /**
     * Filled only in reordering mode, by onAttach and updatePosition; moveViewTo ignores any view
     * without an entry here.
     */
    public final ArrayMap<View, Point> positionMap = new ArrayMap<>();
    public ListLoaderBase pointsSource;
    public PointListPickerScreen moveCallback;
    /**
     * Index of the highlighted page in pages, or -1 after selectView is forced with a view not in
     * the list.
     */
    public int selectedIndex;
    /**
     * Number of pages isShown creates when pages is empty; onPause and onResume keep it equal to
     * the list size.
     */
    public int pageCount;
    public boolean reordering;
    public final ColorStateList unselectedColor;
    public final ColorStateList selectedColor;
    public final PointOverlay layoutHelper;

    public ReorderablePageController(WindowController wmc, DeviceInfo si, WindowHost sp, CoordinateDialogListener sm, CacheClock clock, Settings2 settings, PointOverlay layout) {
        super(wmc, si, sp, sm, clock, settings);
        this.layoutHelper = layout;
        this.unselectedColor = ColorStateList.valueOf(si.getColor(2131099714));
        this.selectedColor = ColorStateList.valueOf(si.getColor(2131099712));
        sm.showHeader = true;
    }

    @Override
    public final void reset() {
        super.reset();
        PointOverlay lh = this.layoutHelper;
        // Hands the path view to attachToViewWhenReady with its window manager, then drops the
        // reference so the next isShown builds a new one.
        AppUtils.attachToViewWhenReady(lh.windowManager, lh.view);
        lh.view = null;
        this.pointsSource = null;
        this.moveCallback = null;
    }

    /**
     * Moves the dragged page to newPos and every other page by the same offset. For example, if
     * the dragged page's stored anchor is (100,200) and newPos is (130,180), then dx=30 and
     * dy=-20, so a page centered at (300,200) goes to (330,180). With notify false, as during a
     * live drag, nothing is saved and the dragged view is not re-laid out.
     */
    public final void moveViewTo(View draggedView, Point newPos, boolean notify) {
        ArrayList pages = this.pages;
        if (pages.size() == 0) {
            return;
        }
        ArrayMap posMap = this.positionMap;
        Point oldAnchor = (Point) posMap.get(draggedView);
        if (oldAnchor == null) {
            return;
        }
        Point anchor = new Point(newPos);
        float dx = (float) (anchor.x - oldAnchor.x);
        float dy = (float) (anchor.y - oldAnchor.y);
        // Starts as the dragged anchor but is replaced by page 0's new point when another page is
        // dragged, so the labels follow the first page.
        Point label = anchor;
        if (notify) {
            saveAndNotify(anchor);
            applyLayout(draggedView, anchor, false);
        }
        int i = 0;
        PointOverlay hlp;
        while (true) {
            int count = pages.size();
            hlp = this.layoutHelper;
            if (i >= count) {
                break;
            }
            View pg = (View) pages.get(i);
            if (pg == draggedView) {
                hlp.setPoint(i, anchor);
            } else {
                Point pt = PointOverlayPresenter.centerOf(pg);
                // The offset is added as a float and then truncated to an int pixel.
                pt.x = (int) ((float) pt.x + dx);
                pt.y = (int) ((float) pt.y + dy);
                if (i == 0) {
                    label = pt;
                }
                if (notify) {
                    saveAndNotify(pt);
                }
                applyLayout(pg, pt, false);
                posMap.put(pg, pt);
                hlp.setPoint(i, pt);
            }
            i++;
        }
        // Storing the new anchor makes the next call's offset relative to this position, so a
        // stream of drag events adds up to the total move instead of repeating it.
        posMap.put(draggedView, anchor);
        updateLabels(label);
        hlp.invalidateView();
    }

    /**
     * Tints pageView with selectedColor and every other page with unselectedColor. The labels move
     * to anchor when one is given. Without force, a page that is already selected or is not in the
     * list changes nothing. With force and a view not in the list, selectedIndex becomes -1 and
     * every page is unselected.
     */
    public final void selectView(View pageView, Point anchor, boolean force) {
        ArrayList pages = this.pages;
        int idx = pages.indexOf(pageView);
        if (force || (idx != -1 && idx != this.selectedIndex)) {
            this.selectedIndex = idx;
            Iterator iter = pages.iterator();
            while (iter.hasNext()) {
                View pg = (View) iter.next();
                ColorStateList color = (pg == pageView) ? this.selectedColor : this.unselectedColor;
                ViewCompat.setBackgroundTintList(pg, color);
                ((TextView) pg).setTextColor(color.getDefaultColor());
                if (pg == pageView && anchor != null) {
                    updateLabels(anchor);
                }
            }
        }
    }

    public final void selectDefault() {
        ArrayList pages = this.pages;
        if (pages.size() == 0) {
            return;
        }
        // Picks the page returned by AccessibilityHelper.elementAt with argument 1 and passes its
        // center so the labels follow it.
        View pg = (View) AccessibilityHelper.elementAt(pages, 1);
        selectView(pg, PointOverlayPresenter.centerOf(pg), false);
    }

    @Override
    public final View getView() {
        int idx = this.selectedIndex;
        // Guards against -1 and against an index left stale after pages shrink.
        if (idx < 0 || idx >= this.pages.size()) {
            return null;
        }
        return (View) this.pages.get(this.selectedIndex);
    }

    @Override
    public final boolean isShown() {
        // Returns false, doing nothing, when already shown; otherwise it shows the pages and
        // returns true.
        if (this.shown) {
            return false;
        }
        this.shown = true;
        WindowController wm = this.windowProvider;
        ArrayList pages = this.pages;
        // Pages are created only when the list is empty, so views from an earlier show are reused.
        if (pages.size() == 0) {
            int i = 0;
            while (i < this.pageCount) {
                View drag = createView();
                ((TextView) drag).setText(String.valueOf(i + 1));
                bindView(drag);
                pages.add(drag);
                i++;
            }
        }
        List saved = null;
        if (this.pointsSource != null) {
            saved = (List) this.pointsSource.load();
        }
        DeviceInfo si = this.resources;
        // With nothing saved, page o is placed at the screen center plus o*OVERLAY_SIZE on x. On a
        // 1080x2340 screen, page 0 sits at (540,1170) and page 1 at (540+OVERLAY_SIZE, 1170).
        if (saved == null) {
            saved = new ArrayList();
            int o = 0;
            while (true) {
                int cnt = this.pageCount;
                if (o >= cnt) {
                    break;
                }
                Point screen = si.getScreenSize();
                Point firstPageDefault = new Point(screen.x / 2, screen.y / 2);
                firstPageDefault.x += o * OVERLAY_SIZE;
                saved.add(firstPageDefault);
                o++;
            }
        }
        // Records the screen size these positions were computed for; updatePosition sets it again
        // after it re-places the pages.
        this.lastPoint = si.getScreenSize();
        this.controller.controls = this;
        this.controller.ensurePanel();
        PointOverlay hlp = this.layoutHelper;
        // The points list is cleared and then rebuilt below in page order.
        hlp.points.clear();
        // The path view is created once and reused until reset or remove clears it.
        if (hlp.view == null) {
            PathOverlayView overlay = new PathOverlayView(hlp.host.getInflater().getContext());
            hlp.view = overlay;
            overlay.points = hlp.points;
            WindowController mgr = hlp.windowManager;
            WindowManager.LayoutParams lp = mgr.newLayoutParams();
            lp.y = 0;
            lp.x = 0;
            // A value of -1 is MATCH_PARENT, so the overlay covers the whole screen at origin
            // (0,0).
            lp.height = -1;
            lp.width = -1;
            // FLAG_NOT_TOUCHABLE
            lp.flags |= 0x10;
            // On API 28 and later, this lets the overlay be laid out into the display cutout area.
            if (Build.VERSION.SDK_INT >= 28) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            mgr.addView(hlp.view, lp);
            View pv = hlp.view;
            pv.post(new DelayedRunnable(12, pv));
        }
        int total = pages.size();
        int i = 0;
        while (true) {
            if (i >= total) {
                break;
            }
            View page = (View) pages.get(i);
            Point anchor = null;
            // Pages past the end of the saved list, or with a null entry, are not placed and get
            // no point.
            if (i < saved.size()) {
                anchor = (Point) saved.get(i);
            }
            if (anchor != null) {
                // New views are added as windows; views already attached are only moved.
                if (!page.isAttachedToWindow()) {
                    WindowController wc2 = wm;
                    WindowManager.LayoutParams lp2 = wc2.newLayoutParams();
                    applyLayoutParams(lp2, anchor);
                    wc2.addView(page, lp2);
                    ((BaseOverlayPresenter) this).onPlaced((Object) anchor);
                } else {
                    applyLayout(page, anchor, true);
                }
                hlp.points.add(anchor);
                // Only the last page is selected, and only if it received a point.
                if (i == total - 1) {
                    selectView(page, anchor, false);
                }
            }
            i++;
        }
        hlp.invalidateView();
        // Each show starts outside reordering mode with no stored anchors.
        this.positionMap.clear();
        this.reordering = false;
        this.dismissing = false;
        return true;
    }

    @Override
    public final void onCommand(String param1, String param2, String param3, String extra) {
        // In reordering mode, param1 and param2 are read as integer x and y, and page 0 is moved
        // there with the others following. Text that does not parse is ignored, but the command is
        // still consumed and not passed to the superclass.
        if (this.reordering) {
            int x, y;
            Point target = null;
            try {
                x = Integer.parseInt(param1);
                y = Integer.parseInt(param2);
                target = new Point(x, y);
            } catch (Exception e) {
            }
            if (target != null && this.pages.size() != 0) {
                moveViewTo((View) this.pages.get(0), target, true);
                return;
            }
            return;
        }
        super.onCommand(param1, param2, param3, extra);
    }

    @Override
    public final void onMove(DragHelper helper, View view, float rawX, float rawY) {
        // While reordering, the whole group follows the drag without saving; otherwise only the
        // dragged page's point and the labels change, and that page becomes selected.
        if (this.reordering) {
            Point pt = PointOverlayPresenter.pointAt(view, rawX, rawY);
            moveViewTo(view, pt, false);
            return;
        }
        Point pt = PointOverlayPresenter.pointAt(view, rawX, rawY);
        updateLabels(pt);
        selectView(view, null, false);
        int idx = this.pages.indexOf(view);
        PointOverlay hlp = this.layoutHelper;
        hlp.setPoint(idx, pt);
        hlp.invalidateView();
    }

    @Override
    public final void onAttach() {
        ArrayList pages = this.pages;
        if (pages.size() == 0) {
            return;
        }
        // Each call flips the mode; with no pages the call does nothing.
        this.reordering = !this.reordering;
        ArrayMap posMap = this.positionMap;
        posMap.clear();
        PointOverlay hlp = this.layoutHelper;
        // Entering the mode stores each page's current center as its anchor. It also paints every
        // page and the path in selectedColor, and points the labels at page 0.
        if (this.reordering) {
            ColorStateList color = this.selectedColor;
            Iterator iter = pages.iterator();
            while (iter.hasNext()) {
                View v = (View) iter.next();
                posMap.put(v, PointOverlayPresenter.centerOf(v));
                ViewCompat.setBackgroundTintList(v, color);
                ((TextView) v).setTextColor(color.getDefaultColor());
            }
            Point firstAnchor = PointOverlayPresenter.centerOf((View) pages.get(0));
            updateLabels(firstAnchor);
            PathOverlayView pv = hlp.view;
            if (pv == null) {
                // Without a path view, the method returns before any redraw.
                return;
            }
            pv.paint.setColor(color.getDefaultColor());
            hlp.invalidateView();
            return;
        }
        // Leaving the mode forces a reselect, because every page was left in selectedColor; if no
        // valid selection remains, the default page is chosen.
        View selection = getView();
        if (selection != null) {
            selectView(selection, PointOverlayPresenter.centerOf(selection), true);
        } else {
            selectDefault();
        }
        PathOverlayView pv2 = hlp.view;
        if (pv2 != null) {
            pv2.paint.setColor(this.unselectedColor.getDefaultColor());
            hlp.invalidateView();
        }
    }

    @Override
    public final void refresh() {
        // Ignored while reordering; otherwise each page is moved back to the default row from the
        // screen center, and the points list is rebuilt to match.
        if (this.reordering) {
            return;
        }
        super.refresh();
        ArrayList pages = this.pages;
        PointOverlay hlp = this.layoutHelper;
        hlp.points.clear();
        int i = 0;
        while (i < pages.size()) {
            View pg = (View) pages.get(i);
            Point screen = this.resources.getScreenSize();
            Point pt = new Point(screen.x / 2, screen.y / 2);
            pt.x += i * OVERLAY_SIZE;
            applyLayout(pg, pt, true);
            hlp.points.add(pt);
            i++;
        }
        hlp.invalidateView();
    }

    @Override
    public final void onPause() {
        if (this.reordering) {
            return;
        }
        ArrayList pages = this.pages;
        // The new page gets the label size+1; with three pages it shows "4".
        int newIdx = pages.size();
        View view = createView();
        ((TextView) view).setText(String.valueOf(newIdx + 1));
        bindView(view);
        pages.add(view);
        DragTextView dtv = (DragTextView) view;
        this.pageCount++;
        Point linkAnchor;
        // The only page is placed at the screen center; otherwise the new page goes at the center
        // of the page that AccessibilityHelper.elementAt returns for argument 2.
        if (pages.size() != 1) {
            linkAnchor = PointOverlayPresenter.centerOf((View) AccessibilityHelper.elementAt(pages, 2));
        } else {
            Point screen = this.resources.getScreenSize();
            Point pt = new Point(screen.x / 2, screen.y / 2);
            linkAnchor = pt;
        }
        WindowController wm = this.windowProvider;
        WindowManager.LayoutParams lp = wm.newLayoutParams();
        applyLayoutParams(lp, linkAnchor);
        wm.addView(dtv, lp);
        ((BaseOverlayPresenter) this).onPlaced((Object) linkAnchor);
        this.layoutHelper.points.add(linkAnchor);
        this.layoutHelper.invalidateView();
        selectView(dtv, linkAnchor, false);
    }

    @Override
    public final void onResume() {
        if (this.reordering) {
            return;
        }
        ArrayList pages = this.pages;
        // At least two pages always remain; a removal is done only when there are three or more.
        if (pages.size() <= 2) {
            return;
        }
        View selection = getView();
        if (selection == null) {
            // With no valid selection, the page from elementAt with argument 1 is removed.
            selection = (View) AccessibilityHelper.elementAt(pages, 1);
        }
        int idx = pages.indexOf(selection);
        pages.remove(idx);
        this.pageCount--;
        AppUtils.attachToViewWhenReady(this.windowProvider, selection);
        PointOverlay hlp = this.layoutHelper;
        // Checks the bounds because pages without a saved point have no entry in points.
        if (idx >= 0 && idx < hlp.points.size()) {
            hlp.points.remove(idx);
        }
        hlp.invalidateView();
        selectDefault();
        // Labels are renumbered so the pages read 1..n again after the removal.
        int i = 0;
        while (i < pages.size()) {
            ((TextView) ((View) pages.get(i))).setText(String.valueOf(i + 1));
            i++;
        }
    }

    @Override
    public final void onClick(View view) {
        if (this.reordering) {
            return;
        }
        // A click on the selected page dismisses the overlay; a click on any other page selects
        // it.
        if (getView() == view) {
            dismiss(true);
        } else {
            selectView(view, PointOverlayPresenter.centerOf(view), false);
        }
    }

    @Override
    public final void onDrop(DragHelper helper, View view) {
        // Ending a drag in reordering mode makes a final group move with notify true, so every
        // page's new point is saved.
        if (this.reordering) {
            moveViewTo(view, PointOverlayPresenter.centerOf(view), true);
            return;
        }
        super.onDrop(helper, view);
        Point pt = PointOverlayPresenter.centerOf(view);
        saveAndNotify(pt);
        int idx = this.pages.indexOf(view);
        PointOverlay hlp = this.layoutHelper;
        hlp.setPoint(idx, pt);
        hlp.invalidateView();
    }

    @Override
    public final View createView() {
        DragTextView dtv = new DragTextView(this.screenProvider.getInflater().getContext());
        dtv.moveBlocked = true;
        return dtv;
    }

    @Override
    public final void remove() {
        // Each page is passed to attachToViewWhenReady and dropped through the iterator, which
        // empties the list during the loop.
        Iterator iter = this.pages.iterator();
        while (iter.hasNext()) {
            AppUtils.attachToViewWhenReady(this.windowProvider, (View) iter.next());
            iter.remove();
        }
        PointOverlay lh = this.layoutHelper;
        AppUtils.attachToViewWhenReady(lh.windowManager, lh.view);
        lh.view = null;
        super.remove();
    }

    @Override
    public final Runnable createDismissTask(View view, boolean animate) {
        ArrayList pageList = null;
        Point endPt = null;
        ArrayList pages = this.pages;
        // A dismiss with animation and at least one page passes every page center, in order, with
        // the screen size as the end point. Otherwise both values are null and snap is set.
        if (pages.size() > 0 && animate) {
            Point screen = this.resources.getScreenSize();
            pageList = new ArrayList();
            Iterator iter = pages.iterator();
            while (iter.hasNext()) {
                View v = (View) iter.next();
                pageList.add(PointOverlayPresenter.centerOf(v));
            }
            endPt = screen;
        }
        return new PageMoveAnimation<>(this, pageList, this.moveCallback, endPt, !animate);
    }

    @Override
    public final void updatePosition() {
        ArrayList pages = this.pages;
        if (pages.size() == 0) {
            return;
        }
        Point screen = this.resources.getScreenSize();
        int i = 0;
        boolean changed = false;
        PointOverlay hlp;
        while (true) {
            int count = pages.size();
            hlp = this.layoutHelper;
            if (i >= count) {
                break;
            }
            View pg = (View) pages.get(i);
            // Pages that placeAt re-places update their point, and while reordering also their
            // anchor, so the next group move offsets from the new spot.
            Point result = (Point) placeAt(pg, screen);
            if (this.reordering && result != null) {
                this.positionMap.put(pg, result);
            }
            if (result != null) {
                hlp.setPoint(i, result);
            }
            // Set if at least one page moved; only then is lastPoint updated and the path redrawn.
            changed = changed | (result != null);
            i++;
        }
        if (changed) {
            this.lastPoint = screen;
            View pv = hlp.view;
            if (pv != null) {
                pv.post(new DelayedRunnable(12, pv));
            }
            hlp.invalidateView();
        }
    }

    public static final class PageMoveAnimation<T> extends BaseOverlayPresenter.DragAnimation<T> {
        public final ArrayList pageList;
        public final PointListPickerScreen callback;

        public PageMoveAnimation(ReorderablePageController owner, ArrayList pages, PointListPickerScreen cb, Point endPt, boolean snap) {
            super(owner, null, null, endPt, snap);
            this.pageList = pages;
            this.callback = cb;
        }

        /**
         * Passes the page centers and end point to the callback, if one is set, then clears the
         * presenter's dismissing flag.
         */
        @Override
        public final void run() {
            PointListPickerScreen cb = this.callback;
            if (cb != null) {
                Point endPt = this.endPoint;
                cb.onValue(this.pageList, endPt);
            }
            this.presenter.dismissing = false;
        }
    }
}
