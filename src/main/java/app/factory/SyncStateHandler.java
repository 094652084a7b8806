package app.factory;

import app.event.CaptureEvent;
import app.util4.ThrowingConsumer;
import sessionstate.FileMigrationViewModel;
import sessionstate.SessionSyncViewModel;

/**
 * The failure end of the session screens' background loads, built as new SyncStateHandler(kind,
 * view model): 9 the file migration failed: its busy state ends and the error shows; 10 the terms
 * load failed: the load ends and the screen is told so.
 */
public final class SyncStateHandler implements ThrowingConsumer<Throwable> {
    public final int kind;
    public final Object target;

    public SyncStateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable error) {
        if (kind == 9) {
            FileMigrationViewModel viewModel = (FileMigrationViewModel) target;
            viewModel.pause();
            viewModel.handleError(error);
            return;
        }
        SessionSyncViewModel viewModel = (SessionSyncViewModel) target;
        viewModel.isLoading = false;
        viewModel.pause();
        viewModel.errorLiveData.setValue(CaptureEvent.empty());
    }
}
