package app.logger;

/** A dialog's result, routed by Logger2 as an Event: key, request id, result code, payload. */
public class DialogResult extends app.events.Event {
    public DialogResult(String key, int id, int status, Object payload) {
        super(key, id, status, payload);
    }
}
