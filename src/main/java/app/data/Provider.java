package app.data;

/**
 * Single-method supplier, usable as a lambda.
 */
public interface Provider<R> {
    /** 
     * Produce a value.
     */
    R get2();
}
