package imagefilter2;

/**
 * The outcome of a read or transform: success, the result code and what was read.
 */
public final class ResultList extends ErrorInfo {
    public final Object value;

    public ResultList(boolean success, int code, Object value) {
        super(success, code);
        this.value = value;
    }

    public static ResultList failure(int code) {
        return new ResultList(false, code, null);
    }
}
