package app.data;

/**
 * Receives one value, such as a loaded result or a chosen entry.
 */
public interface Callback<T> {
    void accept(T value);
}
