package geometry;

import java.util.List;

import app.overlay.TouchSample;

/**
 * Path simplification for recorded touches (Ramer-Douglas-Peucker): keeps the samples that carry
 * the shape of a finger's path.
 */
public final class ImageLoader {
    public ImageLoader() {
    }

    /**
     * Adds to retained, in ascending order, the indices strictly between first and last that the
     * path needs: the sample farthest from the chord first..last is kept when its squared distance
     * exceeds sqTolerance, and both halves are simplified the same way.
     */
    public static void simplify(List samples, int first, int last, double sqTolerance, List retained) {
        TouchSample a = (TouchSample) samples.get(first);
        TouchSample b = (TouchSample) samples.get(last);
        double maxDistance = sqTolerance;
        int index = -1;
        for (int i = first + 1; i < last; i++) {
            double distance = squaredSegmentDistance((TouchSample) samples.get(i), a, b);
            if (distance > maxDistance) {
                maxDistance = distance;
                index = i;
            }
        }
        if (index < 0) {
            return;
        }
        if (index - first > 1) {
            simplify(samples, first, index, sqTolerance, retained);
        }
        retained.add(index);
        if (last - index > 1) {
            simplify(samples, index, last, sqTolerance, retained);
        }
    }

    private static double squaredSegmentDistance(TouchSample p, TouchSample a, TouchSample b) {
        double x = a.point.x;
        double y = a.point.y;
        double dx = b.point.x - x;
        double dy = b.point.y - y;
        if (dx != 0 || dy != 0) {
            double t = ((p.point.x - x) * dx + (p.point.y - y) * dy) / (dx * dx + dy * dy);
            if (t > 1) {
                x = b.point.x;
                y = b.point.y;
            } else if (t > 0) {
                x += dx * t;
                y += dy * t;
            }
        }
        dx = p.point.x - x;
        dy = p.point.y - y;
        return dx * dx + dy * dy;
    }
}
