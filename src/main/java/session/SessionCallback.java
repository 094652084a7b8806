package session;

import app.event.CaptureEvent;
import app.session2.SessionViewModel;
import app.util4.Job;

/**
 * The success step of a profile request, chosen by kind: 2 the developer profile was sent, so the
 * model leaves its loading state and posts the confirmation the screen shows. Other kinds are not
 * known from their callers and throw.
 */
public final class SessionCallback implements Job {
    public final Object target;
    public final int kind;

    public SessionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                SessionViewModel viewModel = (SessionViewModel) target;
                viewModel.pause();
                viewModel.state.setValue(new CaptureEvent<>(viewModel.deviceInfo.getString(2131953092)));
                return;
            }
            default:
                throw new IllegalStateException("no callback of kind " + kind);
        }
    }
}
