package imagefilter2;

/**
 * What every search and read of the screen reports first: whether it succeeded, and the failure
 * code the script turns into its error when it did not (Shape.handleError).
 */
public abstract class ErrorInfo {
    public final boolean success;
    public final int code;

    protected ErrorInfo(boolean success, int code) {
        this.success = success;
        this.code = code;
    }
}
