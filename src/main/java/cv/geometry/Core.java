package cv.geometry;

/**
 * The app's own copy of OpenCV's core results beside Point2 and Size, kept under the name the
 * text matcher calls it by.
 */
public final class Core {
    private Core() {
    }

    /**
     * A min/max location result: b the highest score, c and d the two locations; the text matcher
     * keeps a match's confidence in b and its corners in d (left, top) and c (right, bottom).
     */
    public static final class a_2 {
        public double b;
        public Point2 c;
        public Point2 d;
    }
}
