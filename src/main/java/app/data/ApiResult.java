package app.data;

/** A server answer's status: its code and the message it carries. */
public final class ApiResult {
    public final int code;
    public final String message;

    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
