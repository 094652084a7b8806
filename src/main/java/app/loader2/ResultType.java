package app.loader2;

/**
 * The payload kinds a fetched macro file's header names by its mode code (BackupDecryptor): mode
 * 4 may carry an empty key section, which stands for the default settings. A code that names no
 * kind gives null, and then the header's reserved field is not checked.
 */
public enum ResultType {
    EMPTY(4);

    public final int code;

    ResultType(int code) {
        this.code = code;
    }

    public static ResultType fromCode(int code) {
        for (ResultType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
