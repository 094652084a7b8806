package app.data;

/**
 * Single-method mapping from a T to an R, usable as a lambda.
 */
public interface Mapper<R, T> {
    /** 
     * Apply the mapping.
     */
    R map(T value);
}
