// Stand-in for ML Kit's bundled text recognition internals under the shrunk name the app names (the served
// library keeps its own internals under other names): a frame's width and height.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class d2_2 {
    public final int width;
    public final int height;

    public d2_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
