package app.capture;

import app.util4.Job;

/**
 * The confirmed action of the follows list: stops following the store user of the id through the
 * store client; the list drops the user's row once it has run (MultiActionRunnable kind 0).
 */
public final class ConfirmAction implements Job {
    public final ConfirmDialogHelper helper;
    public final int userId;

    public ConfirmAction(ConfirmDialogHelper helper, int userId) {
        this.helper = helper;
        this.userId = userId;
    }

    @Override
    public void run() throws Exception {
        helper.taskRunner.unfollow(userId);
    }
}
