package app.screen;

import app.util4.ThrowingConsumer;

/**
 * A failed backup call of the cloud backup screen: the screen stops loading and shows the error.
 */
public final class ReviewErrorHandler implements ThrowingConsumer<Throwable> {
    public final MainPresenter presenter;
    public final int kind;

    public ReviewErrorHandler(MainPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        presenter.endLoading();
        presenter.handleError(error);
    }
}
