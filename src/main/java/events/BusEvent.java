package events;

import app.events.Event;

/** An Event on the request bus; type is its status. */
public class BusEvent extends Event {
    public final int type;

    public BusEvent(String key, int id, int status, Object payload) {
        super(key, id, status, payload);
        this.type = status;
    }
}
