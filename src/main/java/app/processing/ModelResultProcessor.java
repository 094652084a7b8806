package app.processing;

import app.event.CaptureEvent;
import app.util4.Job;
import sessionstate.FileMigrationViewModel;

/**
 * The success end of a background load, built as new ModelResultProcessor(kind, view model):
 * 9 the file migration finished: the model's busy state ends and its loading state tells the
 * progress screen, which closes.
 */
public final class ModelResultProcessor implements Job {
    public final int kind;
    public final Object target;

    public ModelResultProcessor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        FileMigrationViewModel viewModel = (FileMigrationViewModel) target;
        viewModel.pause();
        viewModel.loadingState.setValue(CaptureEvent.empty());
    }
}
