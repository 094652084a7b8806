package app.check;

import android.view.View;

import app.api2.SessionApi;
import app.capture.listener.WindowHost;
import app.converters.ViewOverlayBase;
import app.ui7.ProviderLookup;

/**
 * The overlay whose screens the graph builds (ViewFactory kind 1); it shows or hides its
 * container as the session reports (capture2 CallbackDispatcher kind 13).
 */
public final class OverlayVisibility extends ViewOverlayBase {

    public OverlayVisibility(WindowHost windowHost, ProviderLookup host, SessionApi session) {
        super(windowHost, host, session);
    }

    public final void applyVisibility(boolean visible) {
        if (container != null) {
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
