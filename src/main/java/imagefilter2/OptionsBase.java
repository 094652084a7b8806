package imagefilter2;

/**
 * Options every screen search takes: the match threshold (zoom), how long to keep trying
 * (timeoutMillis, negative for no end) and the attempts per second (rate).
 */
public abstract class OptionsBase {
    public int timeoutMillis;
    /** Three attempts a second, as a search without options paces them. */
    public double rate = 3.0;
    public double zoom;
}
