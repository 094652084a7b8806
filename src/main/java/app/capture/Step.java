package app.capture;

/**
 * Work posted to the main thread. Kind 6 starts the screen capture again after a reset.
 */
public final class Step implements Runnable {
    public final int kind;
    public final Object target;

    public Step(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((ScreenCapture) target).reset();
                return;
            default:
                throw new IllegalStateException("Unknown step " + kind);
        }
    }
}
