/*
 * Holder for a double array of channel values with array-based equality and hashing. Its clone
 * always yields exactly four values, and toString prints the first four.
 */
package cv.geometry;

import java.util.Arrays;

public final class Scalar {

    public double[] values;

    public final Object clone() {
        // An array of length four is cloned as it is; otherwise the copy is padded with zeros or
        // cut to four. Example: {1, 2} becomes {1, 2, 0, 0}, and null becomes four zeros.
        Scalar scalar = new Scalar();
        double[] dArr = this.values;
        if (dArr == null || dArr.length != 4) {
            scalar.values = new double[4];
            if (dArr != null) {
                scalar.values[0] = dArr.length > 0 ? dArr[0] : 0.0d;
                scalar.values[1] = dArr.length > 1 ? dArr[1] : 0.0d;
                scalar.values[2] = dArr.length > 2 ? dArr[2] : 0.0d;
                double[] dArr2 = scalar.values;
                if (dArr.length <= 3) {
                    dArr2[3] = 0.0d;
                } else {
                    dArr2[3] = this.values[3];
                }
            } else {
                scalar.values[3] = 0.0d;
                double[] dArr3 = scalar.values;
                dArr3[2] = 0.0d;
                dArr3[1] = 0.0d;
                dArr3[0] = 0.0d;
            }
            return scalar;
        }
        scalar.values = (double[]) dArr.clone();
        return scalar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Scalar)) {
            return false;
        }
        if (!Arrays.equals(this.values, ((Scalar) obj).values)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null array hashes to 0, giving 31 here.
        return Arrays.hashCode(this.values) + 31;
    }

    public final String toString() {
        double[] dArr = this.values;
        // Reads four entries, so values must hold at least four.
        return "[" + dArr[0] + ", " + dArr[1] + ", " + dArr[2] + ", " + dArr[3] + "]";
    }
}
