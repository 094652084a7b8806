package app.task;

import com.obrimex.mobile.fragment.SubscriptionVerifyFragment;

/**
 * A task posted with a delay; kind tells what it runs. Kind 3: the purchase check's timeout
 * (SubscriptionVerifyFragment posts it 301 seconds after a purchase turns pending): the purchase is
 * still pending, so the check says so and closes.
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
            case 3:
                ((SubscriptionVerifyFragment) target).showStatusMessage(3);
                return;
            default:
                throw new IllegalStateException("DelayedRunnable kind " + kind);
        }
    }
}
