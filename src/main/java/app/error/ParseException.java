/*
 * Unchecked exception that carries only the message given at construction.
 */
package app.error;

public final class ParseException extends RuntimeException {
    public ParseException(String str) {
        super(str);
    }
}
