/*
 * Holds an OpenCV Mat together with its bounding Rect and center Point, all set once at
 * construction.
 */
package app.tracking;

import android.graphics.Point;
import android.graphics.Rect;

import org.opencv.core.Mat;

public final class Detection {
    public final Mat image;
    public final Rect bounds;
    public final Point center;

    public Detection(Mat image, Rect bounds, Point center) {
        this.image = image;
        this.bounds = bounds;
        this.center = center;
    }
}
