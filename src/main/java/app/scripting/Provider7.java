package app.scripting;

import imagefilter2.RepeatOptions;

/**
 * A script value carrying replay options; the map snapshot function copies them into the options
 * of its run.
 */
public final class Provider7 extends ScriptElement {
    public final RepeatOptions repeatOptions;

    public Provider7(RepeatOptions repeatOptions) {
        this.repeatOptions = repeatOptions;
    }
}
