package app.ui2;

import com.obrimex.mobile.core.service.EMMAccessibility;

import clock.CacheClock;

/**
 * The touch route of Android N and up: the app's taps and swipes reach the screen as gestures of
 * its accessibility service, so it is ready while the service is connected.
 */
public final class GestureTouchController implements ControllerRouter.Route {
    /** Where the taps land, from the registry that attached it. */
    public volatile CacheClock points;

    @Override
    public boolean isReady() {
        return EMMAccessibility.isRunning();
    }

    @Override
    public void attach(CacheClock points) {
        this.points = points;
    }
}
