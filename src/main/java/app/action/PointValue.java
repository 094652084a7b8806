/*
 * Wraps a point stored as text, defaulting to "0, 0", and converts it to and from an android Point
 * through AppUtils.
 */
package app.action;

import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppUtils;
import app.util2.Utils2;

public final class PointValue {
    @Nullable
    private String value;

    public PointValue() {
    }

    public PointValue(@NonNull String str) {
        setValue(str);
    }

    public PointValue copy() {
        // A copy of an unset value holds "0, 0", because copy reads through getValue.
        return new PointValue(getValue());
    }

    public PointValue(@NonNull Point point) {
        setPoint(point);
    }

    @NonNull
    public Point toPoint() {
        // Parses the current text, so an unset value yields the point parsed from "0, 0".
        return AppUtils.parsePoint(getValue());
    }

    public String getValue() {
        String str = value;
        if (str == null) {
            str = "0, 0";
            value = str;
        }
        return str;
    }

    public String toCoordString() {
        return getValue();
    }

    public boolean isEmpty() {
        // Tests the raw field rather than getValue, so the default is not seen here.
        return Utils2.isBlank(value);
    }

    public void setPoint(@NonNull Point point) {
        if (point == null) {
            return;
        }
        value = AppUtils.formatPoint(point);
    }

    public void setValue(@NonNull String str) {
        if (str == null) {
            return;
        }
        value = str;
    }

    @Override
    public String toString() {
        return value;
    }
}
