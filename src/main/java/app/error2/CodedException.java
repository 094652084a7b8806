/*
 * Checked exception that carries an integer code with a message that must not be empty; the
 * constructor taking a cause always sets the code to 13.
 */
package app.error2;

import com.google.android.gms.common.internal.Preconditions;

public final class CodedException extends Exception {


    public final int code;

    public CodedException(final int code, final String message) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        this.code = code;
    }

    public CodedException(final String message, final Exception ex) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), ex);
        // default code when only a cause is given
              this.code = 13;
    }
}
