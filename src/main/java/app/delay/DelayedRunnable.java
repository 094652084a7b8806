package app.delay;

import app.tracking.DelayedRunner;

/**
 * The task a delayed poster posts; kind tells what it runs. Kind 15: a DelayedRunner's callback,
 * once its delay is up.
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
            case 15:
                try {
                    ((DelayedRunner) target).callback.run();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return;
            default:
                throw new IllegalStateException("DelayedRunnable kind " + kind);
        }
    }
}
