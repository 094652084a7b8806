package imagefilter2;

/**
 * A label the formatter wraps around the code one macro element produces. The formatter numbers
 * it by its place in its token list (index) and, once the markers are resolved, records where the
 * element's code starts and ends in the generated text.
 */
public class WrapToken {
    public final String text;
    public int index = -1;
    public int start = -1;
    public int end = -1;

    public WrapToken(String text) {
        this.text = text;
    }

    /**
     * The label when the given position of the generated text lies within this token's code, else
     * null. The lexer gives a token's offset in the whole text as its column, so the column is
     * compared with the offsets.
     */
    public String textAt(int line, int column) {
        if (start < 0 || end < start || column < start || column > end) {
            return null;
        }
        return text;
    }
}
