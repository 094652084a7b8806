package app.util2;

/** The blank test of {@link Utils2} under the name the filter binding calls. */
public final class StringUtil {
    public static boolean isBlank(CharSequence value) {
        return Utils2.isBlank(value);
    }
}
