/*
 * A callback for a SessionPresenter that acts both as a consumer and as a result listener. accept
 * passes the negated boolean to postProgress. In mode 1, onResult navigates to destination 210,
 * passing the session's default provider group under key 21. If there is no default provider, it
 * uses getOrCreateSession instead. Any other mode posts action 202 when gate.tryAcquire(700, 2)
 * returns false.
 */
package app.core;

import app.api2.ResultListener;
import app.attributes.AttributeBundle;
import app.util4.ThrowingConsumer;
import app.model3.DialogScreen;
import app.model3.RowItem;
import app.store.Group2;

public final class ToggleListener implements ThrowingConsumer, ResultListener {
    public final int mode;
    public final SessionPresenter target;

    public ToggleListener(SessionPresenter sessionPresenter, int mode) {
        super();
        this.mode = mode;
        this.target = sessionPresenter;
    }

    @Override
    public void accept(Object value) {
        Boolean enabled = (Boolean) value;
        DialogScreen screen = this.target;
        screen.postProgress(!enabled);
    }

    @Override
    public void onResult(RowItem item) {
        switch (this.mode) {
            case 1: {
                SessionPresenter sessionPresenter = this.target;
                Group2 defaultSession = sessionPresenter.session.getDefaultProvider();
                // If there is no default provider, the presenter's first job is used, or created
                // if needed.
                if (defaultSession == null) {
                    defaultSession = sessionPresenter.getOrCreateSession();
                }

                // This is still null only when the session has no config, and in that case no
                // navigation happens.
                if (defaultSession != null) {
                    AttributeBundle bundle = new AttributeBundle();
                    bundle.put(21, defaultSession);
                    sessionPresenter.navigator.navigate(210, bundle);
                }
                return;
            }
            default: {
                SessionPresenter sessionPresenter = this.target;
                // SessionPresenter subscribes this listener in mode 0, so its results come through
                // this branch.
                if (!sessionPresenter.gate.tryAcquire(700L, 2)) {
                    sessionPresenter.postAction(202, null);
                }
                return;
            }
        }
    }
}
