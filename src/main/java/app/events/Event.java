package app.events;

/** An event that Logger2 delivers to the handlers registered under its key. */
public class Event {
    public final String key;
    public final int id;
    public final int status;
    public final Object payload;

    public Event(String key, int id, int status, Object payload) {
        this.key = key;
        this.id = id;
        this.status = status;
        this.payload = payload;
    }
}
