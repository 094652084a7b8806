/*
 * Immutable pair of cacheable and lazy flags together with a RectPointPair source.
 */
package holder;

import app.match.RectPointPair;

public final class Options {
    public final boolean cacheable;
    public final boolean lazy;
    public final RectPointPair source;


    public Options(boolean cacheable, boolean lazy, RectPointPair source) {
        this.cacheable = cacheable;
        this.lazy = lazy;
        this.source = source;
    }

    /**
     * Default case: createFrom(p) equals new Options(true, false, p).
     */
    public static Options createFrom(RectPointPair source) {
        return new Options(true, false, source);
    }
}
