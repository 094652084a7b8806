package app.strings;

/**
 * Looks up strings by index.
 */
public interface StringLookup {

    /**
     * Returns the string at the given index.
     *
     * @param index index of the string
     * @return the string
     */
    String lookup(int index);

    /** The name the built-ins read under get. */
    default String get(int index) {
        return lookup(index);
    }
}
