package imagefilter2;

import app.task.FrameFilter;

/**
 * An image template: matched with its state's method and threshold, through a filter chain built
 * once, and cached under the key resolveKey gives.
 */
public abstract class PendingIntentFlags extends Template {
    public final int method;
    public final double threshold;
    public FrameFilter filter;
    public Object keyCache;
    public int hashCache;

    public PendingIntentFlags(DrawState spec) {
        super(spec);
        applyDefaults(spec);
        this.method = spec.mode;
        this.threshold = spec.threshold;
    }

    /** Lets a kind of template set what it always uses before the state is read. */
    public void applyDefaults(DrawState spec) {
        if (spec.mode < 0) spec.mode = 0;
    }

    @Override
    public int getKind() {
        return spec.kind;
    }

    public abstract boolean hasFallback();

    public abstract Object resolveKey();
}
