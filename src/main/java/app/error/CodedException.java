/*
 * Unchecked exception that carries an integer code and an error record parsed from its message on
 * first request. The code is zero until the chainable withCode sets it.
 */
package app.error;

import app.data.OAuthError;

public class CodedException extends RuntimeException {
    private volatile OAuthError cachedInfo;
    private int code;

    public CodedException() {
    }

    public int getCode() {
        return code;
    }

    /**
     * The second null check inside the lock stops a thread that waited from parsing again. A null
     * parse result is never stored, so a later call retries the parse.
     */
    public OAuthError buildInfo() {
        // Parsed lazily from the message, once per instance
        if (cachedInfo == null) {
            synchronized (this) {
                if (cachedInfo == null) {
                    OAuthError info = OAuthError.parse(getMessage());
                    getCode();
                    cachedInfo = info;
                }
            }
        }
        return cachedInfo;
    }

    public CodedException withCode(int code) {
        this.code = code;
        return this;
    }

    public CodedException(String str) {
        super(str);
    }
}
