package session;

import app.session2.SessionViewModel;
import app.util4.ThrowingConsumer;

/**
 * The failure step of a profile request, chosen by kind: 2 the developer profile could not be
 * sent, so the model leaves its loading state and shows the error. Other kinds are not known from
 * their callers and throw.
 */
public final class SessionCallback implements ThrowingConsumer {
    public final Object target;
    public final int kind;

    public SessionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2: {
                SessionViewModel viewModel = (SessionViewModel) target;
                viewModel.pause();
                viewModel.handleError((Throwable) value);
                return;
            }
            default:
                throw new IllegalStateException("no callback of kind " + kind);
        }
    }
}
