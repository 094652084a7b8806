/*
 * Supplies a value of type T through get, with no arguments.
 */
package app.capture.listener;

public interface CacheSpec<T> {
    T get();
}
