package imagefilter2;

/**
 * A stream of name tokens the config loader reads its script-name tables from. The loader resets
 * a source through its buffer, an int[] of four or more slots (slot 0 the position, slots 1 to 3
 * the pending state). The streams are hidden tables: this type holds no decoder.
 */
public abstract class TokenSource {
    public final Object buffer;

    protected TokenSource(Object buffer) {
        this.buffer = buffer;
    }

    /** The next token of the stream. */
    public abstract String next();
}
