/*
 * A main-looper Handler that posts one reusable DelayedRunnable after a jittered delay, cancelling
 * any pending post of it first.
 */
package app.tracking;

import app.data.DataSource;

import app.delay.DelayedRunnable;

import app.ui2.LcgRandom;

import android.os.Handler;
import android.os.Looper;

public final class DelayedRunner extends Handler {
    public final long delayMillis;
    public final DataSource callback;
    public DelayedRunnable pendingTask;

    public DelayedRunner(DataSource callback, long delayMillis) {
        super(Looper.getMainLooper());
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    /**
     * Synchronized lazy creation gives every caller the same task instance, which removeCallbacks
     * needs in order to cancel it.
     */
    public final synchronized Runnable getTask() {
        if(pendingTask == null) {
            pendingTask = new DelayedRunnable(15, this);
        }
        return pendingTask;
    }

    public final void reschedule() {
        // Without a callback, nothing is cancelled or scheduled.
        if(this.callback == null) {
            return;
        }
        if(this.callback != null) {
            this.removeCallbacks(this.getTask());
        }
        long delay = this.delayMillis;
        if(delay > 0L) {
            double jitter = LcgRandom.nextDouble();
            // The delay is scaled by 1 plus the random value. For example, a delay of 1000 with a
            // jitter of 0.25 posts after 1250 ms.
            this.postDelayed(this.getTask(), (long)((jitter + 1.0) * (double)delay));
        } else {
            // A zero or negative delay posts the task immediately.
            this.post(this.getTask());
        }
    }
}
