// Stand-in for ML Kit's bundled text recognition internals under the shrunk name the app names (the served
// library keeps its own internals under other names): one frame handed to the recognizer engine.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class C5_2 {
    public final byte[] data;
    /** The rotation, as the frame converter scales it. */
    public final long rotation;
    public final d2_2 size;
    /** The engine's pixel format code. */
    public final int format;

    public C5_2(byte[] data, long rotation, d2_2 size, int format) {
        this.data = data;
        this.rotation = rotation;
        this.size = size;
        this.format = format;
    }
}
