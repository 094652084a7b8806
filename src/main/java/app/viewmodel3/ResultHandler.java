package app.viewmodel3;

import app.util4.ThrowingConsumer;

/**
 * A finished sign-in: the screen stops loading and opens the completion step with its method.
 * A sign-in by name (mode 1) keeps that name as the last one used.
 */
public final class ResultHandler implements ThrowingConsumer<Integer> {
    public final HomeViewModel viewModel;
    public final int mode;

    public ResultHandler(HomeViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final void accept(Integer method) {
        viewModel.stopLoading();
        if (mode == 1) {
            viewModel.preferences.store.putValue("name_last", viewModel.username);
        }
        viewModel.userState.setValue(new app.event.CaptureEvent<>(method));
    }
}
