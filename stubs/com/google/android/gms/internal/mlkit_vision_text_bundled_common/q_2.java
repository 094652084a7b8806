// Stand-in for ML Kit's bundled text recognition internals under the shrunk name the app names (the served
// library keeps its own internals under other names): a recognized item with its boxes. The rotated box
// wins, then the axis-aligned one, then the plain box.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class q_2 {
    /** A box as one source gives it. */
    public static final class Source {
        public final I4_2 box;

        public Source(I4_2 box) {
            this.box = box;
        }

        public I4_2 v() {
            return box;
        }

        public I4_2 w() {
            return box;
        }
    }

    public Source rotated;
    public Source axisAligned;
    public I4_2 box;

    public boolean A() {
        return rotated != null;
    }

    public boolean v() {
        return axisAligned != null;
    }

    public Source w() {
        return rotated;
    }

    public Source y() {
        return axisAligned;
    }

    public I4_2 x() {
        return box;
    }
}
