package util;

/** Text checks of the views and the billing handlers. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** True for null and for "". */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** True for null and for text of length 0. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text parses as a decimal int ("12", "-3"); null, "" and "1.5" are not. */
    public static boolean isInteger(String text) {
        if (isNullOrEmpty(text)) {
            return false;
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
