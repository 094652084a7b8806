package app.presenter;

import app.data.BlockingResult;
import app.util4.Job;

/**
 * Waits in the background for a pending result; a recorded error makes the job fail.
 */
public final class TaskRunnable implements Job {
    public final BlockingResult result;
    public final int kind;

    public TaskRunnable(BlockingResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() throws Exception {
        result.await();
    }
}
