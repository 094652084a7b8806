/*
 * Handles session results for a SessionPresenter by kind. Kind 0 refreshes property 38, kind 1
 * calls requestLoad(false), kind 2 serves as requestLoad's failure handler, and any other kind
 * re-notifies pending properties. The constructor subscribes kinds 0, 1 and 3, and requestLoad
 * supplies kind 2.
 */
package app.editor;

import app.event.ResultEvent;
import app.event.CaptureEvent;
import app.screen.ErrorView;

import app.util4.ThrowingConsumer;

import androidx.lifecycle.MutableLiveData;

public final class StateCallback implements ThrowingConsumer {
    public final SessionPresenter owner;
    public final int kind;
    public StateCallback(final SessionPresenter owner, final int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void accept(final Object value) {
        switch (this.kind) {
            case 0:
                final ResultEvent event = (ResultEvent) value;
                this.owner.notifyPropertyChanged(38);
                break;
            case 1:
                final Boolean loaded = (Boolean) value;
                // Passing false means the request is skipped while a load is already running.
                this.owner.requestLoad(false);
                break;
            case 2:
                final SessionPresenter p2 = this.owner;
                final Throwable failure = (Throwable) value;
                final ErrorView error = p2.host;
                if (error != null) {
                    final MutableLiveData messages = error.liveData;
                    final CaptureEvent message = new CaptureEvent<>();
                    message.content = 2131952225;
                    messages.setValue(message);
                }
                // busy2 is cleared even when there is no host, so a later requestLoad can run
                // again.
                p2.busy2 = false;
                break;
            default:
                final Integer count = (Integer) value;
                this.owner.clearPending();
                break;
        }
    }
}
