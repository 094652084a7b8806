package app.data2;

import app.util2.Utils2;

/**
 * A wait before and after, in milliseconds, each kept as the text the user typed. Text that is
 * missing or not a number reads as 0.
 */
public class SpanRange {
    private String before;
    private String after;

    public static SpanRange of(int before, int after) {
        SpanRange range = new SpanRange();
        range.before = String.valueOf(before);
        range.after = String.valueOf(after);
        return range;
    }

    public String getBeforeValue() {
        return before;
    }

    public void setBeforeValue(String before) {
        this.before = before;
    }

    public String getAfterValue() {
        return after;
    }

    public void setAfterValue(String after) {
        this.after = after;
    }

    public int getBeforeInt() {
        return Utils2.parseIntOrDefault(0, before);
    }

    public int getAfterInt() {
        return Utils2.parseIntOrDefault(0, after);
    }
}
