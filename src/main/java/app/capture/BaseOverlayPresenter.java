package app.capture;

import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import app.api2.SessionApi;
import app.capture.listener.ColorController;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.clock.CacheClock;
import app.data.DeviceInfo;
import app.data2.TouchPoint;
import app.data2.TouchRect;
import app.drag.DragHelper;
import app.loader.ListLoaderBase;
import app.overlay.CoordinateDialogListener;
import app.util.AppUtils;
import image.zoom.ZoomState;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Places one value (a point, a rectangle ...) on the screen as a draggable view in a window of its
 * own, with the coordinates panel beside it: the value starts from the callback (or the default),
 * follows drags, the panel's fields and its buttons, and goes to the listener with the screen size
 * when the user confirms. Subclasses say how a value lays out a view and is read back from it.
 */
public abstract class BaseOverlayPresenter implements View.OnClickListener, DragHelper.MoveListener, DragHelper.DropListener {
    public final WindowController windowProvider;
    public final DeviceInfo resources;
    public final WindowHost screenProvider;
    public final CoordinateDialogListener controller;
    /** The screen's coordinate mapping, used to clip and turn values with the screen. */
    public final ZoomState positionLabel;
    /** Gives the value the overlay starts from; null starts from the default. */
    public ListLoaderBase callback;
    /** Told the confirmed value and the screen size it was placed on. */
    public ColorController.RegionCallback listener;
    public SessionApi hostScreen;
    public Disposable subscription;
    public View overlayView;
    public Object currentValue;
    public Point lastPoint;
    public boolean shown;
    public boolean dismissing;

    public BaseOverlayPresenter(WindowController windowProvider, DeviceInfo resources, WindowHost screenProvider,
                                CoordinateDialogListener controller, CacheClock zoomState) {
        this.windowProvider = windowProvider;
        this.resources = resources;
        this.screenProvider = screenProvider;
        this.controller = controller;
        this.positionLabel = (ZoomState) zoomState.get();
    }

    public abstract View createView();

    public abstract void bindView(View view);

    public abstract void applyLayoutParams(WindowManager.LayoutParams params, Object value);

    public abstract Object getPointFrom(View view);

    public abstract Object defaultPoint();

    public abstract boolean isEmpty(Object value);

    /** The value of the panel's four fields, or null when they do not parse. */
    public abstract Object parsePoint(String x, String y, String width, String height);

    /** Shows a value in the panel's fields. */
    public abstract void onPlaced(Object value);

    /** The value of a view turned with the screen, a quarter turn either way. */
    public abstract Object computeTarget(View view, boolean counterClockwise);

    public void bindHost(SessionApi session) {
        this.hostScreen = session;
    }

    public View getView() {
        return overlayView;
    }

    /** Shows the overlay and the panel; false when it is shown already. */
    public boolean isShown() {
        if (shown) {
            return false;
        }
        shown = true;
        controller.controls = this;
        controller.ensurePanel();
        Object value = callback != null ? callback.load() : null;
        if (value == null || isEmpty(value)) {
            value = defaultPoint();
        }
        View view = createView();
        bindView(view);
        overlayView = view;
        WindowManager.LayoutParams params = windowProvider.newLayoutParams();
        applyLayoutParams(params, value);
        windowProvider.addView(view, params);
        currentValue = value;
        lastPoint = resources.getScreenSize();
        onPlaced(value);
        return true;
    }

    /** Shows the overlay and the panel (once). */
    public void show() {
        isShown();
    }

    /** A session's stored point or region: a shown overlay moves there. */
    public void onResult(Object session, Object value) {
        Object placed = value instanceof TouchPoint ? ((TouchPoint) value).getPoint()
                : value instanceof TouchRect ? ((TouchRect) value).getRect() : value;
        View view = getView();
        if (placed != null && view != null) {
            applyLayout(view, placed, true);
            currentValue = placed;
        }
    }

    /** Moves a shown view to a value; notify also shows the value in the panel. */
    public void applyLayout(View view, Object value, boolean notify) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = windowProvider.newLayoutParams();
        }
        applyLayoutParams(params, value);
        if (view.isAttachedToWindow()) {
            windowProvider.updateView(view, params);
        }
        if (notify) {
            onPlaced(value);
        }
    }

    public void saveAndNotify(Object value) {
        currentValue = value;
        onPlaced(value);
    }

    public void updateLabels(Object value) {
        onPlaced(value);
    }

    @Override
    public void onMove(DragHelper helper, View view, float x, float y) {
        updateLabels(getPointFrom(view));
    }

    @Override
    public void onDrop(DragHelper helper, View view) {
        saveAndNotify(getPointFrom(view));
    }

    @Override
    public void onClick(View view) {
        dismiss(true);
    }

    /** The panel's typed coordinates: the view moves there. */
    public void onCommand(String x, String y, String width, String height) {
        Object value = parsePoint(x, y, width, height);
        View view = getView();
        if (value != null && view != null) {
            applyLayout(view, value, true);
            currentValue = value;
        }
    }

    /** Back to the default place. */
    public void refresh() {
        View view = getView();
        if (view != null) {
            Object value = defaultPoint();
            applyLayout(view, value, true);
            currentValue = value;
        }
    }

    /** Turns the value a quarter counter-clockwise. */
    public void onPause() {
        turn(true);
    }

    /** Turns the value a quarter clockwise. */
    public void onResume() {
        turn(false);
    }

    /** Back to the value the overlay was shown with or last dropped at. */
    public void onAttach() {
        View view = getView();
        if (view != null && currentValue != null) {
            applyLayout(view, currentValue, true);
        }
    }

    void turn(boolean counterClockwise) {
        View view = getView();
        if (view != null) {
            Object value = computeTarget(view, counterClockwise);
            applyLayout(view, value, true);
            currentValue = value;
        }
    }

    /** After a screen turn, the view's value turned with it; null when the screen did not turn. */
    public Object placeAt(View view, Point screen) {
        Point last = lastPoint;
        if (view == null || last == null || (last.x == screen.x && last.y == screen.y)) {
            return null;
        }
        Object value = computeTarget(view, screen.x > screen.y);
        applyLayout(view, value, true);
        return value;
    }

    /** Follows a change of the screen size (TaskDispatcher kind 17). */
    public void updatePosition() {
        Point screen = resources.getScreenSize();
        Object value = placeAt(getView(), screen);
        if (value != null) {
            currentValue = value;
            lastPoint = screen;
        }
    }

    /** Ends the overlay: confirmed, the listener gets the value first. */
    public void dismiss(boolean confirm) {
        if (dismissing) {
            return;
        }
        dismissing = true;
        Runnable task = createDismissTask(getView(), confirm);
        remove();
        task.run();
    }

    public Runnable createDismissTask(View view, boolean animate) {
        Object value = view != null ? getPointFrom(view) : currentValue;
        return new DragAnimation<>(this, view, value, resources.getScreenSize(), !animate);
    }

    /** Takes the overlay's view out of its window. */
    public void remove() {
        AppUtils.attachToViewWhenReady(windowProvider, overlayView);
        overlayView = null;
        shown = false;
    }

    /** Removes the overlay and the panel and forgets the listener and value. */
    public void reset() {
        remove();
        listener = null;
        currentValue = null;
        if (controller.panel != null && controller.panel.l.isAttachedToWindow()) {
            controller.windowManager.removeView(controller.panel.l);
        }
        controller.panel = null;
        controller.controls = null;
        if (hostScreen != null && subscription != null) {
            hostScreen.bindView(subscription);
        }
    }

    /** Hands the value to the listener (none when it snaps back); then the overlay may be shown again. */
    public static class DragAnimation<T> implements Runnable {
        public final BaseOverlayPresenter presenter;
        public final View view;
        public final T value;
        public final Point endPoint;
        public final boolean snap;

        public DragAnimation(BaseOverlayPresenter presenter, View view, T value, Point endPoint, boolean snap) {
            this.presenter = presenter;
            this.view = view;
            this.value = value;
            this.endPoint = endPoint;
            this.snap = snap;
        }

        @Override
        public void run() {
            ColorController.RegionCallback listener = presenter.listener;
            // A cancelled overlay tells its caller with no value, which ends the caller's session.
            if (listener != null) {
                listener.onRegionSelected(snap ? null : value, endPoint);
            }
            presenter.dismissing = false;
        }
    }
}
