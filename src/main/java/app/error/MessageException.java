/*
 * Unchecked exception that carries only the message text given to its constructor.
 */
package app.error;

public final class MessageException extends RuntimeException {
    public MessageException(String str) {
        super(str);
    }
}
