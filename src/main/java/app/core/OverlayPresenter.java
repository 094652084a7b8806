/*
 * Edits one touch location, made of a point and a region, through two overlay views that share one
 * session scheduler. The constructor wires each view's value source, listener and host, and
 * subscribes to the scheduler; onDone returns the subscription and resets both views.
 * applyArguments loads the location into pageState and pendingState, pushes its point and region
 * to the views, and computes reduced aspect ratios for the source bitmap and the screen.
 * createDialogPayload returns pageState and the selected ids.
 */
package app.core;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.billing.ui.BitFlags;
import app.capture.CropOverlayPresenter;
import app.capture.PointOverlayPresenter;
import app.data.DeviceInfo;
import app.data2.TouchLocation;
import app.data2.TouchPoint;
import app.data2.TouchRect;
import app.subscription.AdSubscription;
import app.logging.Logger2;
import app.model3.DetailScreen;
import app.model4.MacroRecord;
import app.util2.Utils2;
import app.screen.ScreenContext;
import holder.Options;
import image.zoom.ViewMapper;

import android.graphics.Point;
import android.util.SparseArray;

import java.util.Set;

public final class OverlayPresenter extends DetailScreen {

    public final UserSessionApi scheduler;
    public final ViewMapper drawer;
    public final DeviceInfo screen;
    public final PointOverlayPresenter primaryView;
    public final CropOverlayPresenter secondaryView;
    public final AdSubscription subscription;

    public TouchLocation pageState;
    public Options sizeInfo;
    public Set<Integer> selectedIds;
    public boolean enabled;
    public TouchLocation pendingState;
    /**
     * Two-element arrays that start as {0, 0}. They are replaced by Utils2.reduceRatio results
     * when the arguments carry a bitmap size.
     */
    public int[] sourceSize = new int[2];
    public int[] targetSize = new int[2];

    public OverlayPresenter(
            ScreenContext view,
            Logger2 logger,
            UserSessionApi scheduler,
            ViewMapper drawer,
            DeviceInfo screen,
            PointOverlayPresenter primaryView,
            CropOverlayPresenter secondaryView) {
        super(view, logger);
        this.scheduler = scheduler;
        this.drawer = drawer;
        this.screen = screen;

        this.primaryView = primaryView;
        this.secondaryView = secondaryView;

        primaryView.callback = new TypefaceFactory(this, drawer);
        // OverlayRectSource reads presenter.pageState on every load, so the crop view follows
        // later changes to pageState.
        secondaryView.callback = new OverlayRectSource(this, drawer);

        primaryView.listener = new CallbackDispatcher(0, this);
        secondaryView.listener = new ActionDispatcher(1, this);

        primaryView.bindHost(scheduler);
        secondaryView.bindHost(scheduler);

        // The subscription is kept so that onDone can pass it back to bindView.
        subscription = scheduler.fetchNext(new BitFlags(this));
    }

    @Override
    public final void applyArguments(AttributeBundle bundle) {
        super.applyArguments(bundle);
        if (bundle == null) return;

        TouchLocation location = bundle.getObject(115, TouchLocation.class, null);
        sizeInfo = bundle.getObject(114, Options.class, sizeInfo);

        if (location != null) {
            // Both fields start from the same location. Only pageState is used by setPageMode, the
            // rect source and createDialogPayload.
            pageState = location.copy();
            pendingState = location.copy();

            MacroRecord macro = scheduler.getSession();
            TouchPoint field_pos = pageState.getPoint();
            primaryView.onResult(macro, field_pos);

            MacroRecord macro2 = scheduler.getSession();
            TouchRect match = pageState.getRegion();
            secondaryView.onResult(macro2, match);

            // The ratios are recomputed only when a location, size info and a bitmap size are all
            // present; otherwise the earlier arrays stay.
            if (sizeInfo != null) {
                Point bitmapSize = sizeInfo.source.getSecondPoint();
                if (bitmapSize != null) {
                    Point screenR = screen.getScreenSize();
                    // The screen size is swapped to (y, x) and the bitmap is ordered long side
                    // first, so for a portrait screen both ratios are long side first. For
                    // example, a 1080×1920 screen becomes 1920×1080, and a 720×1280 bitmap becomes
                    // 1280×720.
                    Point screenSize = new Point(screenR.y, screenR.x);
                    sourceSize =
                            (Utils2.reduceRatio(
                                    new Point(
                                            Math.max(bitmapSize.x, bitmapSize.y),
                                            Math.min(bitmapSize.x, bitmapSize.y))));
                    targetSize = (Utils2.reduceRatio(new Point(screenSize.x, screenSize.y)));
                }
            }
        }

        // Selected ids are replaced only when key 116 is present, and the value is cast to Set
        // without checking its element type.
        if (bundle.hasKey(116)) {
            selectedIds = ((Set) bundle.get(116));
        }

        this.enabled = bundle.getBoolean(121, this.enabled);
    }

    @Override
    public final void onDone() {
        callback = null;
        scheduler.bindView(subscription);
        primaryView.reset();
        secondaryView.reset();
    }

    @Override
    public final Object createDialogPayload() {
        BundleHolder bundle = new BundleHolder();
        TouchLocation state = this.pageState;
        AttributeBundle values = bundle.attributes;
        values.put(210, state);
        values.put(211, selectedIds);
        return bundle;
    }

    public final boolean containsId(int id) {
        // Returns false when no ids were supplied.
        return selectedIds != null && selectedIds.contains(id);
    }

    public final void setDetailMode(boolean mode) {
        // Does nothing unless enabled was set from key 121. true closes with 1 and false closes
        // with 2.
        if (!enabled) return;
        this.close(mode ? 1 : 2);
    }

    public final void setPageMode(int mode) {
        // Does nothing when there is no location or the mode is unchanged, so notifications 269
        // and 127 fire only on a real change.
        if (this.pageState == null) return;
        if (this.pageState.getMode() == mode) return;
        this.pageState.setMode(mode);
        notifyPropertyChanged(269);
        notifyPropertyChanged(127);
    }
}
