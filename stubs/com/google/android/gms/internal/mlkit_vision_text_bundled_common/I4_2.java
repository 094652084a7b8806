// Stand-in for ML Kit's bundled text recognition internals under the shrunk name the app names (the served
// library keeps its own internals under other names): a recognized item's rotated box.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class I4_2 {
    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private final float angle;

    public I4_2(int left, int top, int width, int height, float angle) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }

    /** The angle in degrees. */
    public float v() {
        return angle;
    }

    public int w() {
        return height;
    }

    public int x() {
        return left;
    }

    public int y() {
        return top;
    }

    public int z() {
        return width;
    }
}
