package app.capture;

import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.clock.CacheClock;
import app.data.DeviceInfo;
import app.overlay.CoordinateDialogListener;
import app.photo.DragTextView;
import app.prefs2.Settings2;
import app.ui.binding.AbstractDetailBinding;

/**
 * Places one point on the screen: a round marker of OVERLAY_SIZE pixels whose centre is the point,
 * with its x and y in the coordinates panel.
 */
public class PointOverlayPresenter extends BaseOverlayPresenter {
    /** The side of a point marker's window, in pixels. */
    public static final int OVERLAY_SIZE = 96;

    public final Settings2 settings;

    public PointOverlayPresenter(WindowController windowProvider, DeviceInfo resources, WindowHost screenProvider,
                                 CoordinateDialogListener controller, CacheClock zoomState, Settings2 settings) {
        super(windowProvider, resources, screenProvider, controller, zoomState);
        this.settings = settings;
    }

    /** The centre of a view on the screen. */
    public static Point centerOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    /** The centre of a view whose window's top left corner is at x, y. */
    public static Point pointAt(View view, float x, float y) {
        return new Point((int) x + view.getWidth() / 2, (int) y + view.getHeight() / 2);
    }

    @Override
    public View createView() {
        return new DragTextView(screenProvider.getInflater().getContext());
    }

    @Override
    public void bindView(View view) {
        view.setOnClickListener(this);
        DragTextView marker = (DragTextView) view;
        marker.listeners.moveDelegate = this;
        marker.listeners.dropDelegate = this;
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params, Object value) {
        Point point = (Point) value;
        params.width = OVERLAY_SIZE;
        params.height = OVERLAY_SIZE;
        params.x = point.x - OVERLAY_SIZE / 2;
        params.y = point.y - OVERLAY_SIZE / 2;
    }

    @Override
    public Object getPointFrom(View view) {
        return centerOf(view);
    }

    /** The screen's centre. */
    @Override
    public Object defaultPoint() {
        Point screen = resources.getScreenSize();
        return new Point(screen.x / 2, screen.y / 2);
    }

    @Override
    public boolean isEmpty(Object value) {
        return value == null;
    }

    /** x and y; the size fields do not apply to a point. Null when either does not parse. */
    @Override
    public Object parsePoint(String x, String y, String width, String height) {
        try {
            return new Point(Integer.parseInt(x), Integer.parseInt(y));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPlaced(Object value) {
        Point point = (Point) value;
        AbstractDetailBinding panel = controller.panel;
        if (panel != null && point != null) {
            panel.statusText.setText(String.valueOf(point.x));
            panel.countText.setText(String.valueOf(point.y));
        }
    }

    @Override
    public Object computeTarget(View view, boolean counterClockwise) {
        Point point = centerOf(view);
        if (counterClockwise) {
            positionLabel.rotateCounterClockwise(point);
        } else {
            positionLabel.rotateClockwise(point);
        }
        return point;
    }
}
