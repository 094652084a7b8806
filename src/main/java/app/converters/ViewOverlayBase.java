package app.converters;

import android.view.View;
import android.view.ViewGroup;

import app.api2.SessionApi;
import app.attributes.AttributeBundle;
import app.attributes.ResultBundle;
import app.capture.listener.WindowHost;
import app.check.ScreenStack;
import app.ui7.ProviderLookup;
import app.ui7.ScreenView;
import app.util.AppUtils;

/**
 * The overlay that shows the screens of a ScreenStack: it creates each screen through the
 * screen lookup, puts its view into the overlay's container, hides and shows it, and tears it
 * down when the stack drops it. The container is the overlay window's content, set while the
 * overlay is shown (null while it is not).
 */
public class ViewOverlayBase {
    public final WindowHost windowHost;
    public final ProviderLookup host;
    public final SessionApi session;
    public ViewGroup container;

    public ViewOverlayBase(WindowHost windowHost, ProviderLookup host, SessionApi session) {
        this.windowHost = windowHost;
        this.host = host;
        this.session = session;
    }

    /** Creates, builds and starts the screen of the layout id, and shows its view. */
    public ScreenView createScreen(int layoutId, AttributeBundle data, ScreenStack stack) {
        ScreenView screen = AppUtils.inflateAndBind(host, layoutId, windowHost.getInflater(), data, stack);
        View view = screen.view;
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
        return screen;
    }

    /** A screen of a sub-flow is created the same way; the stack keeps it apart. */
    public ScreenView createScreenForPush(int layoutId, AttributeBundle data, ScreenStack stack) {
        return createScreen(layoutId, data, stack);
    }

    public void setScreenVisible(ScreenView screen, boolean visible) {
        if (screen != null) {
            screen.setRefreshing(!visible);
        }
    }

    /** Shows a screen again once the screen above it is gone, handing it that screen's result. */
    public void restore(ScreenView screen, ResultBundle result) {
        if (result != null && result.attributes != null) {
            screen.setListener(result.attributes);
        }
        View view = screen.view;
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
        setScreenVisible(screen, true);
    }

    /** Takes the screen's view out of the overlay and tears the screen down. */
    public void destroyScreen(ScreenView screen) {
        if (screen == null) {
            return;
        }
        View view = screen.view;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        screen.setHeaderView(null);
    }
}
