package imagefilter2;

import org.opencv.core.Mat;

/**
 * Something a matcher looks for on the screen: built from a DrawState, named by its key (the
 * image path or the text).
 */
public abstract class Template {
    public final DrawState spec;
    public final String key;

    public Template(DrawState spec) {
        this.spec = spec;
        this.key = spec.path;
    }

    /** 0 image, 1 text, 2 solid colour. */
    public abstract int getKind();

    /** The template as a Mat, loaded from srcPath when not cached; null for text or on failure. */
    public abstract Mat load(String srcPath, boolean forceReload);

    /** How many sources the template is built from: its path or text, when it has one. */
    public int sourceCount() {
        return key == null || key.isEmpty() ? 0 : 1;
    }

    /** Drops what is cached for this template. */
    public abstract void invalidate();
}
