/*
 * Copies six int settings from the mutable a_2 at construction, so later changes to that a_2 do
 * not affect this instance.
 */
package k7;

public final class h_2 {
    /**
     * Six values falling from 2.0 to 0.67.
     */
    public static final float[] g = {2.0f, 1.5f, 1.17f, 1.0f, 0.83f, 0.67f};

    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;

    public h_2(a_2 options) {
        this.a = options.a;
        this.b = options.b;
        this.c = options.c;
        this.d = options.d;
        this.e = options.e;
        this.f = options.f;
    }

    public static final class a_2 {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
    }
}
