package app.util;

/** Starts a text of two values: prefix, first, separator, second, then suffix. */
public final class StringBuilders {
    public static StringBuilder startPair(String prefix, Object first, Object second, String separator, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }
}
