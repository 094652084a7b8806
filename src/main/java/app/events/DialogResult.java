package app.events;

/** Another name for app.logger.DialogResult. */
public class DialogResult extends app.logger.DialogResult {
    public DialogResult(String key, int id, int status, Object payload) {
        super(key, id, status, payload);
    }
}
