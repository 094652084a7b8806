package app.capture;

import app.util4.Job;

/**
 * The jobs a confirm dialog of ConfirmDialogHelper runs once confirmed, built as
 * {@code new TaskRunnable(value, kind, helper)}. Kind 0 deletes the block on the macro with the
 * given id on the store server (the blocked-macros list) through the community service.
 */
public final class TaskRunnable implements Job {
    public final int value;
    public final int kind;
    public final ConfirmDialogHelper helper;

    public TaskRunnable(int value, int kind, ConfirmDialogHelper helper) {
        this.value = value;
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void run() throws Exception {
        if (kind == 0) {
            helper.taskRunner.unblock(value);
            return;
        }
        throw new IllegalStateException("No task " + kind);
    }
}
