package app.ui2;

import org.opencv.core.Mat;

import app.detail.ImagePresenter;
import app.util4.Job;

/**
 * Background jobs of the view models, chosen by kind: 2 turns a frame captured for the image
 * editor into the bitmap it edits; 6 reads a changelog note edited since it was last read, as the
 * server has it now, and shows its text. Other kinds are not known from their callers and throw.
 */
public final class BackgroundTask implements Job {
    public final Object source;
    public final int kind;
    public final Object payload;

    public BackgroundTask(Object source, int kind, Object payload) {
        this.source = source;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() throws Exception {
        switch (kind) {
            case 2: {
                ImagePresenter presenter = (ImagePresenter) source;
                Mat frame = (Mat) payload;
                // The frame is the presenter's own clone, released once converted.
                try {
                    presenter.sourceBitmap = presenter.processor.toBitmap(frame);
                } finally {
                    frame.release();
                }
                return;
            }
            case 6: {
                app.content.ExpiringContentViewModel viewModel = (app.content.ExpiringContentViewModel) source;
                app.data.model.ChangelogEntry entry = viewModel.loader.getStartRange(((app.data.model.Note) payload).getId());
                if (entry == null) {
                    throw new Exception();
                }
                viewModel.titleLiveData.postValue(entry.getContent());
                return;
            }
            default:
                throw new IllegalStateException("no background task of kind " + kind);
        }
    }
}
