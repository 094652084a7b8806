/*
 * A ThrowingConsumer that passes the received Throwable to the view model's handleError and then
 * pauses the model. Kind 0 and every other kind behave the same. accept casts its argument, so it
 * must be a Throwable.
 */
package task.actions;

import app.base2.BaseViewModel;
import app.util4.ThrowingConsumer;

public final class ErrorHandler implements ThrowingConsumer {

    public final StreamViewModel viewModel;
    public final int kind;

    private final void onPreloadError(Throwable err) {
        BaseViewModel model = this.viewModel;
        model.handleError(err);
        model.pause();
    }

    private final void onPlaybackError(Throwable err) {
        BaseViewModel model = this.viewModel;
        model.handleError(err);
        model.pause();
    }

    public ErrorHandler(StreamViewModel model, int i) {
        this.kind = i;
        this.viewModel = model;
    }

    @Override // app.util4.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                onPlaybackError((Throwable) obj);
                return;
            default:
                onPreloadError((Throwable) obj);
                return;
        }
    }
}
