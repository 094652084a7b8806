package app.data;

/**
 * Single-method predicate, usable as a lambda.
 */
public interface Matcher2<T> {
    /** 
     * Evaluate the given value against the matcher.
     */
    boolean test(T t);
}
