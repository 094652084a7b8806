/*
 * A Job that pauses the view model and then posts a new CaptureEvent. Kind 0, used by
 * startPlayback, posts to errorLiveData. Any other kind, used by startPreload, posts to
 * successLiveData.
 */
package task.actions;

import app.event.CaptureEvent;

import app.util4.Job;

public final class ResultPoster implements Job {

    public final StreamViewModel viewModel;
    public final int kind;

    private final void pausePlayback() {
        StreamViewModel model = this.viewModel;
        model.pause();
        model.errorLiveData.setValue(CaptureEvent.create());
    }

    private final void handlePauseScheduled() {
        StreamViewModel model = this.viewModel;
        model.pause();
        model.successLiveData.setValue(CaptureEvent.create());
    }

    public ResultPoster(StreamViewModel model, int i) {
        this.kind = i;
        this.viewModel = model;
    }

    @Override // app.util4.Job
    public final void run() {
        switch (this.kind) {
            case 0:
                pausePlayback();
                return;
            default:
                handlePauseScheduled();
                return;
        }
    }
}
