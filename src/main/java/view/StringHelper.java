package view;

/** Text helpers the script bridge uses. */
public final class StringHelper {
    private StringHelper() {
    }

    /** The prefix followed by the value's text; a null value gives "null", as string joining does. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
