/*
 * Runs one ScheduledTask per type on the main thread after a delay, reusing that task object so a
 * new request replaces the pending run instead of adding a second one.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import app.parse.core.Interpreter;
import app.tasks.ScheduledTask;

public final class DelayedTaskScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable[] pendingTasks = new Runnable[2];

    /**
     * type indexes pendingTasks, so only 0 and 1 are valid; a delay of zero or less returns early
     * and leaves any earlier post in place.
     */
    public final synchronized void scheduleTask(Interpreter controller, int type, long delayMs) {
        if (delayMs <= 0) {
            return;
        }
        Runnable runnable = this.pendingTasks[type];
        if (runnable == null) {
            runnable = new ScheduledTask(type, controller);
            this.pendingTasks[type] = runnable;
        }
        this.handler.removeCallbacks(runnable);
        this.handler.postDelayed(runnable, delayMs);
    }
}
