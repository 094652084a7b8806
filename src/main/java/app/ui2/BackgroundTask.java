package app.ui2;

import org.opencv.core.Mat;

import app.detail.ImagePresenter;
import app.util4.Job;

/**
 * Background jobs of the view models, chosen by kind: 2 turns a frame captured for the image
 * editor into the bitmap it edits. Other kinds are not known from their callers and throw.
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
            default:
                throw new IllegalStateException("no background task of kind " + kind);
        }
    }
}
