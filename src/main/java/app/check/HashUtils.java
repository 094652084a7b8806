package app.check;

import android.graphics.Point;

/**
 * The hashes the style caches build their keys from, mixed the way they mix rectangles inline:
 * start at 17 and fold each part in with 31.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** A point's x then y; 0 for no point. */
    public static int hashPoint(Point point) {
        if (point == null) {
            return 0;
        }
        return (17 * 31 + point.x) * 31 + point.y;
    }

    /** The value's own hash; 0 for null. */
    public static int hashValue(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
