/*
 * Divides a point and size by the capture scale in place, and passes the capture controller on to
 * FrameSource.
 */
package app.ui2;

import app.capture.listener.CaptureControllerContract;
import app.capture.listener.MatchStrategy;
import cv.geometry.Point2;
import cv.geometry.Size;

public abstract class TextMatcherBase extends FrameSource implements MatchStrategy {

    /**
     * Maps coordinates from the scaled crop back to unscaled ones by dividing each value in place.
     * With scale 2, the point (100, 40) with size 60x20 becomes (50, 20) with size 30x10.
     */
    public static void scaleBox(Point2 point, Size size, double scale) {

        // Zero or negative values would divide by zero or flip signs, and 1 changes nothing, so
        // all three return early.
        if (scale <= 0
                ||
                scale == 1) {

            return;
        }

        point.x /= scale;
        point.y /= scale;
        size.width /= scale;
        size.height /= scale;
    }

    public TextMatcherBase(CaptureControllerContract controller) {
        super(controller);
    }
}
