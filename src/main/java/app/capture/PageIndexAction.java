/*
 * A Job that, when run, passes its stored index to setMode on the helper's ApiClient.
 */
package app.capture;

import app.util4.Job;

public final class PageIndexAction implements Job {
    public final ConfirmDialogHelper owner;
    public final int index;

    public PageIndexAction(ConfirmDialogHelper owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        this.owner.taskRunner.setMode(this.index);
    }
}
