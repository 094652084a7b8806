/*
 * Mutable integer rectangle given by its top-left x and y plus width and height, with field-wise
 * equality and copying. Its text form starts "{x, y, widthx" and is finished by
 * TextFormatter.appendAndBuild with height and a closing brace.
 */
package cv.geometry;

import view.TextFormatter;

public final class Rect2 {

    public int x;

    public int y;
    public int width;
    public int height;

    public Rect2(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final Object clone() {
        return new Rect2(this.x, this.y, this.width, this.height);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect = (Rect2) obj;
        if (this.x == rect.x && this.y == rect.y && this.width == rect.width && this.height == rect.height) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Each int is widened to double and hashed through its bit pattern in the order height,
        // width, x, y, so equal rectangles get equal hashes.
        long doubleToLongBits = Double.doubleToLongBits((double) this.height);
        long doubleToLongBits2 = Double.doubleToLongBits((double) this.width);
        long doubleToLongBits3 = Double.doubleToLongBits((double) this.x);
        long doubleToLongBits4 = Double.doubleToLongBits((double) this.y);
        return ((((((((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits)) + 31) * 31) + ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2))) * 31) + ((int) ((doubleToLongBits3 >>> 32) ^ doubleToLongBits3))) * 31) + ((int) ((doubleToLongBits4 >>> 32) ^ doubleToLongBits4));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append(this.x);
        sb.append(", ");
        sb.append(this.y);
        sb.append(", ");
        sb.append(this.width);
        sb.append("x");
        return TextFormatter.appendAndBuild(sb, this.height, "}");
    }

    /**
     * The default is an empty rectangle at the origin.
     */
    public Rect2() {
        this(0, 0, 0, 0);
    }
}
