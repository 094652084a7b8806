package app.api;

import app.data.model.HomeResponse;

/**
 * The home feed's server call (the macro versions, activity counts, notices and PSA the macro list
 * shows). Like the app's other requests it is a request program for stackops.ScriptRunner, whose
 * runtime is not in the source tree, so both loads fail with an exception naming it; the feed's
 * controller (app.capture.OverlayStateController) then reports the load as failed.
 */
public final class HomeFeedRequest implements ResourceLoader {

    @Override
    public HomeResponse loadResource(int id) {
        throw missingRuntime();
    }

    @Override
    public HomeResponse loadResourceAt(long offset, int limit) {
        throw missingRuntime();
    }

    private static UnsupportedOperationException missingRuntime() {
        return new UnsupportedOperationException("The home feed is a request program; its runtime (stackops) is not in the source tree");
    }
}
