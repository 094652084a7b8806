package app.common;

/**
 * Settings that take over another instance's values.
 */
public interface Mergeable<T> {
    void copyFrom(T with);
}
