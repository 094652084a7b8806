/*
 * Mutable pair of double coordinates with value equality, copying and a text form such as "{1.0,
 * 2.0}".
 */
package cv.geometry;

public final class Point2 {

    public double x;

    public double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final Object clone() {
        return new Point2(this.x, this.y);
    }

    /**
     * Compares with ==, so 0.0 and -0.0 match and a NaN coordinate never matches another object.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point = (Point2) obj;
        if (this.x == point.x && this.y == point.y) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, keeping the hash equal for points that equals treats as
        // equal.
        long doubleToLongBits = Double.doubleToLongBits(this.x + 0.0d);
        long doubleToLongBits2 = Double.doubleToLongBits(this.y + 0.0d);
        return ((((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits)) + 31) * 31) + ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append(this.x);
        sb.append(", ");
        sb.append(this.y);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The default point is the origin.
     */
    public Point2() {
        this(0.0d, 0.0d);
    }
}
