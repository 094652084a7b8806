/*
 * Mutable width and height pair in doubles with value equality and copying; its text form
 * truncates to whole numbers, giving "3x2" for 3.7 by 2.2.
 */
package cv.geometry;

public final class Size {
    public double width;
    public double height;

    public Size(double d, double d2) {
        this.width = d;
        this.height = d2;
    }

    public final Object clone() {
        return new Size(this.width, this.height);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        if (this.width == size.width && this.height == size.height) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0 so sizes that are equal under == hash alike; height is
        // hashed first.
        long doubleToLongBits = Double.doubleToLongBits(this.height + 0.0d);
        long doubleToLongBits2 = Double.doubleToLongBits(this.width + 0.0d);
        return ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2)) + ((((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits)) + 31) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((int) this.width);
        sb.append("x");
        sb.append((int) this.height);
        return sb.toString();
    }

    public Size() {
        this(0.0d, 0.0d);
    }

    /**
     * Ignores its argument and leaves width and height at 0.0.
     */
    public Size(int i) {
    }
}
