package app.presenter;

import app.util4.ThrowingConsumer;

/**
 * Receives the error of a macro list job on the main thread. Kind 0: deleting the selected macros
 * failed; kind 2: the state refresh failed, which also ends the refresh.
 */
public final class ItemsMapper implements ThrowingConsumer<Throwable> {
    public final MainPresenter presenter;
    public final int kind;

    public ItemsMapper(MainPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        if (kind == 2) {
            presenter.finish();
        }
        presenter.handleError(error);
    }
}
