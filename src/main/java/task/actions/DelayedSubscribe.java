/*
 * A Job that first waits on the owner's timer throttle of 10500 when delay is set, and only then
 * refreshes the account session, passing force.
 */
package task.actions;

import app.util4.Job;

import java.io.IOException;

public final class DelayedSubscribe implements Job {
    public final boolean delay;
    public final boolean force;
    public final StreamViewModel owner;

    public DelayedSubscribe(StreamViewModel model, boolean delay, boolean force) {
        this.owner = model;
        this.delay = delay;
        this.force = force;
    }

    @Override // app.util4.Job
    public final void run() throws IOException, InterruptedException {
        boolean z = this.delay;
        StreamViewModel model = this.owner;
        if (z) {
            model.timer.throttle(10500L);
        }
        model.source.refreshSession(this.force);
    }
}
