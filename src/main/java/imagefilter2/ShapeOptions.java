package imagefilter2;

/**
 * Options of a text search: the base options, the text split mode (rotation), whether to also try
 * the mirrored form, the match scale and the recognizer's model name and language.
 */
public class ShapeOptions extends OptionsBase {
    public int rotation;
    /** A search without options reads at scale 1. */
    public double scale = 1.0;
    public String modelName;
    public String language;
    public boolean mirror;
}
