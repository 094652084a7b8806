/*
 * A callback for a SessionPresenter that acts both as a consumer and as a result listener. accept
 * passes the negated boolean to postProgress. In mode 1, onResult flushes the session queue when
 * gate.tryAcquire with the triple-tap timeout and bit 1 returns false. Any other mode starts a
 * session sync instead.
 */
package app.core;

import app.api2.ResultListener;
import app.util4.ThrowingConsumer;
import app.model3.DialogScreen;
import app.model3.RowItem;
import app.util2.UiConstants;

public final class RetryListener implements ThrowingConsumer, ResultListener {
    public final int mode;
    public final SessionPresenter target;

    public RetryListener(SessionPresenter sessionPresenter, int mode) {
        super();
        this.mode = mode;
        this.target = sessionPresenter;
    }

    @Override
    public void accept(Object value) {
        // A true value gives postProgress(false), and false gives postProgress(true); a null value
        // fails when it is unboxed.
        Boolean enabled = (Boolean) value;
        DialogScreen dialogController = this.target;
        dialogController.postProgress(!enabled);
    }

    @Override
    public void onResult(RowItem item) {
        switch (this.mode) {
            case 1: {
                SessionPresenter sessionPresenter = this.target;
                long timeout = UiConstants.TRIPLE_TAP_TIMEOUT;
                if (!sessionPresenter.gate.tryAcquire(timeout, 1)) {
                    sessionPresenter.session.flushQueue();
                }
                return;
            }
            default:
                // SessionPresenter creates this listener with mode 0, so its results always take
                // this branch.
                this.target.session.startSync();
                return;
        }
    }
}
