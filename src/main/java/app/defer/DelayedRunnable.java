package app.defer;

import app.capture.ReviewDialogState;

/**
 * The task a state posts to the main looper; kind tells what it runs. Kind 5: the review dialog
 * redraws its views from its state.
 */
public final class DelayedRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ((ReviewDialogState) target).updateView(false);
                return;
            default:
                throw new IllegalStateException("DelayedRunnable kind " + kind);
        }
    }
}
