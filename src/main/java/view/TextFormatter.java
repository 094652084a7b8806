package view;

/**
 * String building helpers the compiled string templates call: each appends its parts in order and
 * returns the text. With an int first and a text second, the text is the prefix of the number.
 */
public final class TextFormatter {
    private TextFormatter() {}

    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concat(Object a, String b) {
        return a + b;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String join(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object a, String b, Object c) {
        return a + b + c;
    }

    public static String wrap(String a, Object b, String c) {
        return a + b + c;
    }

    public static String format(Object a, String b, Object c, String d) {
        return a + b + c + d;
    }
}
