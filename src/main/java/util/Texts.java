package util;

/** String helpers of the binding mapper: {@link #concat} joins a message and a value. */
public class Texts {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
