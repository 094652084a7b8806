package app.ui;

import java.util.concurrent.Callable;

import app.detail.ImagePresenter;
import app.model4.MacroRecord;
import app.util4.Job;

/**
 * A background job that returns its result to the caller; kind tells what it computes. Kind 4: the
 * bitmap of the image resource an image editor has selected, read from its macro's folder (null
 * when the file is not there). Run as a job, the result is dropped.
 */
public final class TaskCallable implements Callable<Object>, Job {
    public final int kind;
    public final Object target;

    public TaskCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 4: {
                ImagePresenter presenter = (ImagePresenter) target;
                MacroRecord record = presenter.session.getSession();
                return presenter.processor.loadBitmap(record.getRelativePath(),
                        presenter.selectedNode.getResourceName(), presenter.selectedNode.getPerRef());
            }
            default:
                throw new IllegalStateException("TaskCallable kind " + kind);
        }
    }

    @Override
    public void run() {
        call();
    }
}
