package app.presenter;

import app.util4.Job;

/**
 * Runs on the main thread when a macro list job has completed. Kind 0: the selected macros were
 * deleted; kind 1: the app's state was refreshed.
 */
public final class MessageRunnable implements Job {
    public final MainPresenter presenter;
    public final int kind;

    public MessageRunnable(MainPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            presenter.finish();
        } else {
            // The rows themselves follow the table; the screen redraws its state.
            presenter.refreshDisplay();
        }
    }
}
