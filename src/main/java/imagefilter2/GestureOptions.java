package imagefilter2;

/**
 * The border a script draws around a hit: a style and the four edges. A plain number given for the
 * border sets only the style.
 */
public final class GestureOptions {
    public int style;
    public int top;
    public int right;
    public int bottom;
    public int left;

    public static GestureOptions defaults() {
        return new GestureOptions();
    }
}
