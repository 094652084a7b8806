package app.ui2;

import cv.geometry.Point2;

/** The text matcher's results, under the name its code gives them. */
public final class Core {
    private Core() {
    }

    /** A matched box: its score (b), its top-left (d) and bottom-right (c) corners. */
    public static final class a_2 {
        public double b;
        public Point2 c;
        public Point2 d;
    }
}
