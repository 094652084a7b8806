package app.scan;

import app.binding.BaseImageBinding;
import app.binding.Factory;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import app.ocr.OcrLayout;
import app.vision.Converter;
import app.vision.RotatedRect;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.List;

/**
 * Geometry helpers for recognized text, plus the converter and the factory that creates the
 * {@link PlayServicesDecoderFactory}.
 */
public final class ResultGeometry implements Factory, Converter {

    public static final ResultGeometry instance = new ResultGeometry();
    public static final ResultGeometry altInstance = new ResultGeometry();

    /** Axis-aligned bounding rectangle of the supplied corner points. */
    public static Rect boundingRect(List<Point> points) {
        // The extremes start at opposite ends of the int range, so the first point sets every
        // edge. An empty list returns an inverted Rect with left at Integer.MAX_VALUE and right at
        // Integer.MIN_VALUE.
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        for (Point point : points) {
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(left, top, right, bottom);
    }

    /** Corner points of a box given by its first corner, its width and height, and its angle in degrees. */
    public static List<Point> rotatedCorners(RotatedRect box) {
        // The box angle is in degrees. For example, a width of 10 at (0, 0) with angle 90 puts
        // corners[1] at about (0, 10).
        double radians = Math.toRadians(box.angle);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);

        Point[] corners = new Point[4];
        corners[0] = new Point(box.x, box.y);
        // Walk the width along the rotated axis, then the height perpendicular to it.
        corners[1] = new Point((int) (box.x + box.width * cos), (int) (box.y + box.width * sin));
        // The int casts truncate toward zero, so corners can land one pixel short of the exact
        // rotated position.
        corners[2] = new Point((int) ((corners[1].x) - box.height * sin), (int) (corners[1].y + box.height * cos));
        // The fourth corner is corners[0] plus (corners[2] - corners[1]), which closes the
        // parallelogram from the already truncated points.
        corners[3] = new Point((corners[2].x - corners[1].x + corners[0].x), corners[2].y - corners[1].y + corners[0].y);

        // This is a fixed-size list backed by the array, so add and remove throw.
        return Arrays.asList(corners);
    }

    @Override
    public Object createBinding(BaseImageBinding binding) {
        return new PlayServicesDecoderFactory(binding.get(MlKitContext.class));
    }

    @Override
    public Object convert(Object model) {
        // The model must be an OcrBlock; any other type throws ClassCastException.
        return ((OcrLayout.OcrBlock) model).getPoints();
    }
}
