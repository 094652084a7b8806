package events;

/** A touch on something the overlay shows, with what was touched (a placed action, for a marker). */
public final class TouchEvent {
    public final Object data;

    public TouchEvent(Object data) {
        this.data = data;
    }
}
