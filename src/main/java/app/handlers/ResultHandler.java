package app.handlers;

import app.core.ActionTask;
import app.event.CaptureEvent;
import app.imageviewer.ImageViewModel;
import app.util4.Job;
import app.util4.ThrowingConsumer;

/**
 * Success consumer shared by several screens; kind selects what target is: 12 the contact screen's
 * model (the same finish as ActionTask kind 12, run as a job after the send), 15 the image import
 * model (the save result).
 */
public final class ResultHandler implements ThrowingConsumer<Object>, Job {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() throws Exception {
        accept(null);
    }

    @Override
    public final void accept(Object result) throws Exception {
        switch (this.kind) {
            case 12:
                new ActionTask(12, this.target).run();
                return;
            default: {
                ImageViewModel viewModel = (ImageViewModel) this.target;
                viewModel.loading = false;
                // false means the name was taken; the task has already posted that message
                if (Boolean.TRUE.equals(result)) {
                    viewModel.successLiveData.setValue(CaptureEvent.create());
                }
                return;
            }
        }
    }
}
