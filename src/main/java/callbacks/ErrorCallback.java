package callbacks;

/** Another name for {@link app.callback.ErrorCallback}. */
public class ErrorCallback extends app.callback.ErrorCallback {
    public ErrorCallback(int kind) {
        super(kind);
    }
}
