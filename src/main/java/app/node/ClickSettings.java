package app.node;

/**
 * An action that repeats a number of times, kept as text so that it may name a variable.
 */
public interface ClickSettings {

    String getRepeat();

    void setRepeat(String repeat);

    default String getCount() {
        return getRepeat();
    }
}
