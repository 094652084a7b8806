package app.failures;

import app.base2.BaseViewModel;
import app.util4.ThrowingConsumer;

/**
 * The error end of a dialog's background send (kind 7): the dialog's model stops loading and
 * shows the error.
 */
public final class FailureHandler implements ThrowingConsumer<Throwable> {
    public final int kind;
    public final BaseViewModel model;

    public FailureHandler(int kind, BaseViewModel model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void accept(Throwable error) {
        model.pause();
        model.handleError(error);
    }
}
