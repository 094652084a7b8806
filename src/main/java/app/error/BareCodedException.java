/*
 * Coded exception that adds no members; neither constructor sets the code, so it stays at zero
 * until withCode is called.
 */
package app.error;

public final class BareCodedException extends CodedException {
    public BareCodedException() {
    }

    public BareCodedException(String str) {
        super(str);
    }
}
