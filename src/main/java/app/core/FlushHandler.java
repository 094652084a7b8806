/*
 * A flush callback for a SessionPresenter. It marks tutorial flag 16384 as shown, resets and then
 * refreshes the list presenter, and publishes a fresh CaptureEvent on sessionState for its
 * observers.
 */
package app.core;

import app.capture.listener.FlushListener;
import app.event.CaptureEvent;

public final class FlushHandler implements FlushListener {
    public final SessionPresenter owner;

    public FlushHandler(SessionPresenter sessionPresenter) {
        super();
        this.owner = sessionPresenter;
    }

    @Override
    public final void flush() {
        SessionPresenter sessionPresenter = this.owner;
        // ValueSupplier2 checks this same flag; once it is marked, the states are built with
        // false.
        long flag = 16384;
        sessionPresenter.repository.markShown(flag);
        sessionPresenter.listener.reset();
        sessionPresenter.listener.refresh();
        sessionPresenter.sessionState.setValue(CaptureEvent.create());
    }
}
