package app.event;

/** Another name for app.events.Event. */
public class SignalEvent extends app.events.Event {
    public SignalEvent(String key, int id, int status, Object payload) {
        super(key, id, status, payload);
    }
}
