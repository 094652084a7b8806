/*
 * Main-thread timer task. onStateChanged cancels any pending run and, for state 0, posts the task
 * again after a randomized delay. run calls flushLog and releases the host view once one is
 * assigned. The constructor hands the task to the session through sendOnce, wrapped in a
 * TaskDispatcher.
 */
package timer;

import android.os.Handler;
import android.os.Looper;

import app.api2.UserSessionApi;
import app.task.TaskDispatcher;
import app.ui2.LcgRandom;
import panel.ToolbarView;

/**
 * Reschedules itself on the main thread with a randomized delay whenever the state becomes 0.
 */
public final class RefreshTask implements Runnable {
    public final UserSessionApi app;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ToolbarView hostView;

    public RefreshTask(UserSessionApi app) {
        this.app = app;
        app.sendOnce(new TaskDispatcher(15, this));
    }

    public static void onStateChanged(RefreshTask refreshTask, Integer state) {
        Handler handler = refreshTask.handler;
        handler.removeCallbacks(refreshTask);
        // Unboxing makes a null state throw here; any nonzero state leaves the task cancelled.
        if (state == 0) {
            // Here offsetBy(5) = 25, doubled(3) = 6 and scaleDelay(5) = (20 + 30) * 40 * 5 =
            // 10000, so the delay is (r * 25 + 6) * 10000 ms. For example, r = 0.5 gives 185000
            // ms.
            long delay = (long) ((LcgRandom.nextDouble() * refreshTask.offsetBy(5) + refreshTask.doubled(3)) * refreshTask.scaleDelay(5));
            handler.postDelayed(refreshTask, delay);
        }
    }


    private int scaleDelay(int j) {
        int len = offsetBy(30) * 40 * j;
        return len;
    }

    private int offsetBy(int j) {
        return doubled(10) + j;
    }

    private int doubled(int i) {
        return i * 2;
    }

    @Override
    public final void run() {
        if (this.hostView != null) {
            this.app.flushLog();
            this.hostView.release();
        }
    }

}
