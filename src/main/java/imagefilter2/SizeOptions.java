package imagefilter2;

/**
 * Options of an image or colour search: the base options and the match method code (size).
 */
public final class SizeOptions extends OptionsBase {
    public int size;
}
