package app.event;

/**
 * A value posted once through LiveData: observers read it through getContentIfNotHandled (or
 * getValue, which marks it handled as well) so that a re-attached observer does not act on it a
 * second time.
 */
public class CaptureEvent<T> {
    public T content;
    public boolean handled;
    /** A status code, for events that carry one instead of content. */
    public int code;

    public CaptureEvent() {}

    public CaptureEvent(T content) {
        this.content = content;
    }

    /** An event that carries only the signal itself, as true. */
    @SuppressWarnings("unchecked")
    public static <T> CaptureEvent<T> create() {
        return new CaptureEvent<>((T) Boolean.TRUE);
    }

    public static <T> CaptureEvent<T> empty() {
        return create();
    }

    public static <T> CaptureEvent<T> signal() {
        return create();
    }

    public static <T> CaptureEvent<T> reset() {
        return create();
    }

    /** The content, or null once some observer has handled it. */
    public T getContentIfNotHandled() {
        if (handled) return null;
        handled = true;
        return content;
    }

    /** The content, marking the event handled. */
    public T getValue() {
        handled = true;
        return content;
    }

    /** Marks the event handled and hands its content on, as getValue does. */
    public T consume() {
        handled = true;
        return content;
    }
}
