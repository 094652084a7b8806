package app.data2;

/**
 * How the touch a template condition waits for ended: 0 still pending or done, 1 failed,
 * 2 aborted.
 */
public class TouchStatus {
    public static final int FAILED = 1;
    public static final int ABORTED = 2;

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isFailed() {
        return state == FAILED;
    }

    public boolean isAborted() {
        return state == ABORTED;
    }
}
