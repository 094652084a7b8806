/*
 * Unchecked exception that can hold an error record. When it is built from one, its message is the
 * record's errorDescription; when it is built from a string, getInfo returns null.
 */
package app.error;

import app.data.OAuthError;

public final class DetailedException extends RuntimeException {
    private OAuthError info;

    public DetailedException(String s) {
        super(s);
    }

    public OAuthError getInfo() {
        return info;
    }

    public DetailedException(OAuthError oAuthError) {
        super(oAuthError.errorDescription);
        this.info = oAuthError;
    }
}
