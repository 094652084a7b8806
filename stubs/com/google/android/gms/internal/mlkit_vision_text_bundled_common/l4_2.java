// Stand-in for ML Kit's bundled text recognition internals under the shrunk name the app names (the served
// library keeps its own internals under other names): a frame's metadata.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class l4_2 {
    /** Width and height in pixels. */
    public int i;
    public int j;
    /** The pixel format code (1 to 3). */
    public int k;
    /** The rotation. */
    public int l;
}
