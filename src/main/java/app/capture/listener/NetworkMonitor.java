package app.capture.listener;

import app.badge.CountState;
import app.data.BlockingResult;

/**
 * Two state queries: observe takes no flag, and requestState takes a wait flag.
 */
public interface NetworkMonitor {

    BlockingResult<Boolean> observe();

    BlockingResult<Boolean> requestState(boolean wait);

    void refresh();

    boolean isOnline();

    CountState getCountState();

    /** Applies the first-run setup; the terms screen calls it before it opens the setup wizard. */
    void apply();
}
