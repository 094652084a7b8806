package app.detail;

import java.io.File;
import java.util.List;

import app.util4.Job;

/**
 * Main-thread step after a form task, by kind. Kind 0, the share: the presenter is free again and
 * lists the files it wrote.
 */
public final class ImportCompleteRunnable implements Job {
    public final FormPresenter presenter;
    public final List<File> written;
    public final int kind;

    public ImportCompleteRunnable(FormPresenter presenter, List<File> written, int kind) {
        this.presenter = presenter;
        this.written = written;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalArgumentException("No form step of kind " + kind);
        }
        presenter.busy = false;
        presenter.shared = written;
        presenter.notifyChanged();
    }
}
