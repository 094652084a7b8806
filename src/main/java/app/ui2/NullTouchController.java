package app.ui2;

import clock.CacheClock;

/**
 * The touch route where the system offers none (before Android N the accessibility service can
 * send no gestures): it is never ready and keeps no point source.
 */
public final class NullTouchController implements ControllerRouter.Route {

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void attach(CacheClock points) {
    }
}
