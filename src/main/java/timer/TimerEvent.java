package timer;

/**
 * One tick of a timer: the value it reached.
 */
public final class TimerEvent {
    public final long value;

    public TimerEvent(long value) {
        this.value = value;
    }
}
