package tasks;

import app.util4.ThrowingConsumer;
import app.viewmodel2.PostViewModel;

/**
 * The error end of a screen's server call: kind picks the case and target must be the type that
 * case casts to. Kind 10: a thread could not be saved; the form stops loading and shows why.
 */
public final class CompletionCallback implements ThrowingConsumer {
    public final int kind;
    public final Object target;

    public CompletionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object error) {
        if (kind != 10) {
            throw new IllegalStateException("No error handler for kind " + kind);
        }
        PostViewModel viewModel = (PostViewModel) target;
        viewModel.pause();
        viewModel.handleError((Throwable) error);
    }
}
