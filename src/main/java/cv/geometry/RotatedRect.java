/*
 * Rectangle of a given Size, centered on a Point2 and turned by an angle in degrees. boundingRect
 * turns it into the smallest integer Rect2 covering its four corners. Equality, hashing and clone
 * all go by center, size and angle, and the text form looks like "{ {10.0, 10.0} 4x2 * 0.0 }".
 */
package cv.geometry;

public final class RotatedRect {

    public final Point2 center;

    public final Size size;

    public final double angle;

    public RotatedRect(Point2 point2, Size size, double d) {
        // Center and size are copied, so later changes to the caller's objects do not affect this
        // rectangle.
        this.center = new Point2(point2.x, point2.y);
        this.size = new Size(size.width, size.height);
        this.angle = d;
    }

    // computes the four corners, then the integer box enclosing them
    public final Rect2 boundingRect() {
        // Converts degrees to radians, and halving cos and sin up front makes the products below
        // half-extents.
        double radians = this.angle * 3.141592653589793d / 180.0d;
        double cos = Math.cos(radians) * 0.5d;
        double sin = Math.sin(radians) * 0.5d;
        Point2 point2 = this.center;
        double x = point2.x;
        Size size = this.size;
        double height = size.height;
        double d3 = sin * height;
        double width = size.width;
        double d4 = cos * width;
        // The first corner is the center minus the rotated half-height and half-width offsets, and
        // the second corner flips the sign of the half-height term.
        double d5 = x - d3 - d4;
        double y = point2.y;
        double d6 = cos * height;
        double d7 = sin * width;
        double d8 = d6 + y - d7;
        Point2 point22 = new Point2(d5, d8);
        double d9 = d3 + x - d4;
        double d10 = y - d6 - d7;
        Point2 point23 = new Point2(d9, d10);
        double d11 = x * 2.0d;
        double d12 = y * 2.0d;
        // The other two corners are the first two reflected through the center, as twice the
        // center minus each.
        Point2[] pointArr = {point22, point23, new Point2(d11 - d5, d12 - d8), new Point2(d11 - d9, d12 - d10)};
        int floor = (int) Math.floor(Math.min(Math.min(Math.min(pointArr[0].x, pointArr[1].x), pointArr[2].x), pointArr[3].x));
        int floor2 = (int) Math.floor(Math.min(Math.min(Math.min(pointArr[0].y, pointArr[1].y), pointArr[2].y), pointArr[3].y));
        int ceil = (int) Math.ceil(Math.max(Math.max(Math.max(pointArr[0].x, pointArr[1].x), pointArr[2].x), pointArr[3].x));
        int ceil2 = (int) Math.ceil(Math.max(Math.max(Math.max(pointArr[0].y, pointArr[1].y), pointArr[2].y), pointArr[3].y));
        Rect2 rect2 = new Rect2(floor, floor2, ceil, ceil2);
        // Width and height count inclusively from floor to ceil, replacing the values passed to
        // the constructor. Example: center (10,10), size 4x2 and angle 0 give corners (8,11),
        // (8,9), (12,9) and (12,11), so x = 8, y = 9, width 12 - 7 = 5 and height 11 - 8 = 3.
        rect2.width = ceil - (floor - 1);
        rect2.height = ceil2 - (floor2 - 1);
        return rect2;
    }

    public final Object clone() {
        // The constructor copies center and size, so the clone shares no mutable objects with this
        // one.
        Point2 point2 = this.center;
        Size size = this.size;
        double d = this.angle;
        return new RotatedRect(point2, size, d);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RotatedRect)) {
            return false;
        }
        RotatedRect rotatedRect = (RotatedRect) obj;
        if (!this.center.equals(rotatedRect.center) || !this.size.equals(rotatedRect.size) || !(this.angle == rotatedRect.angle)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adds 0.0 to each double so -0.0 and 0.0 hash the same, matching the == comparison in
        // equals.
        long doubleToLongBits = Double.doubleToLongBits(this.center.x + 0.0d);
        long doubleToLongBits2 = Double.doubleToLongBits(this.center.y + 0.0d);
        long doubleToLongBits3 = Double.doubleToLongBits(this.size.width + 0.0d);
        long doubleToLongBits4 = Double.doubleToLongBits(this.size.height + 0.0d);
        long doubleToLongBits5 = Double.doubleToLongBits(this.angle + 0.0d);
        return ((((((((((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits)) + 31) * 31) + ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2))) * 31) + ((int) ((doubleToLongBits3 >>> 32) ^ doubleToLongBits3))) * 31) + ((int) ((doubleToLongBits4 >>> 32) ^ doubleToLongBits4))) * 31) + ((int) ((doubleToLongBits5 >>> 32) ^ doubleToLongBits5));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("{ ");
        sb.append(this.center);
        sb.append(" ");
        sb.append(this.size);
        sb.append(" * ");
        sb.append(this.angle);
        sb.append(" }");
        return sb.toString();
    }

    public RotatedRect() {
        this(new Point2(0.0d, 0.0d), new Size(0, 0), 0.0d);
    }
}
