package app.viewmodel3;

import app.util4.ThrowingConsumer;

/**
 * A failed sign-in: the screen stops loading and shows the error.
 */
public final class ErrorHandler implements ThrowingConsumer<Throwable> {
    public final HomeViewModel viewModel;
    public final int mode;

    public ErrorHandler(HomeViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final void accept(Throwable error) {
        viewModel.stopLoading();
        viewModel.handleError(error);
    }
}
