/*
 * Completes a background load according to kind. Kind 0 clears SessionPresenter.busy2, then either
 * cancels through the session or posts a message to the host. Any other kind pauses a
 * StreamViewModel, re-notifies its bindings and, when flag is set, records the time in its
 * throttle. SessionPresenter.requestLoad creates kind 0 and passes its own argument as flag.
 */
package app.editor;

import task.actions.StreamViewModel;

import android.os.SystemClock;
import android.util.SparseLongArray;

import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

import app.util4.Job;

import app.event.CaptureEvent;
import app.screen.ErrorView;

public final class DelayedAction implements Job
{
	public final Observable target;
	public final boolean flag;
	public final int kind;
	public DelayedAction(final Observable target, final boolean flag, final int kind) {
        this.kind = kind;
		this.target = target;
		this.flag = flag;
	}
	@Override
	public final void run() {
    	switch (this.kind) {
    		case 0:
				final java.lang.Object target = this.target;
				((SessionPresenter)target).busy2 = false;
				if (this.flag) {
				((SessionPresenter)target).cancel();
				}
				else {
					// A false flag posts a message to the host instead of cancelling; with no
					// host, nothing is shown.
					final ErrorView errorView = ((SessionPresenter)target).host;
					if (errorView != null) {
						final MutableLiveData messages = errorView.liveData;
						final CaptureEvent message = new CaptureEvent<>();
						message.content = 2131953224;
						messages.setValue(message);
					}
				}
				break;
			default:
				final StreamViewModel vm = (StreamViewModel)this.target;
				vm.pause();
				// The load is done: the bindings read every field again (a sign-out shows the signed-out account).
				vm.dispatchUpdates();
				if (this.flag) {
					// elapsedRealtime is a monotonic clock, so the stored time is not affected by
					// changes to the wall clock.
					vm.throttle2.lastTimes[0] = SystemClock.elapsedRealtime();
				}
				break;
		}
	}
}
