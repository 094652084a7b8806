package app.ui2;

import app.prefs2.Settings2;
import clock.CacheClock;

/**
 * Chooses the route a macro's touches take, by the "TouchMode" setting: the default mode (0, the
 * default from Android N) takes the primary route, any other the secondary one. The choice is read
 * again on every call, so a changed setting holds from the next touch on.
 */
public final class ControllerRouter {
    /** A way for the app's taps and swipes to reach the screen. */
    public interface Route {
        /** Whether touches can be sent this way now. */
        boolean isReady();

        /** Hands the route the source of the points its taps land on. */
        void attach(CacheClock points);
    }

    public final Settings2 store;
    public final Route primary;
    public final Route secondary;

    public ControllerRouter(Settings2 store, Route primary, Route secondary) {
        this.store = store;
        this.primary = primary;
        this.secondary = secondary;
    }

    public Route selectController() {
        return store.isTouchModeDefault() ? primary : secondary;
    }
}
