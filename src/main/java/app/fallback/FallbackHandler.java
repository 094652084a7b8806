package app.fallback;

/** The error end of a background job that logs the failure, under the name the click handlers use. */
public class FallbackHandler extends app.callback.ErrorCallback {
    public FallbackHandler(int kind) {
        super(kind);
    }
}
