package app.ui2;

/**
 * The script watchdog's clock: when the current run was dispatched, and how long (in
 * elapsed-realtime milliseconds) it may take.
 */
public final class TimestampHolder {
    public volatile long lastDispatchedAt;
    public final long timeoutMs;

    public TimestampHolder(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
