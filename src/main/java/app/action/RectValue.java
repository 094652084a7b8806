/*
 * Wraps a rectangle stored as text, defaulting to "0, 0, 100, 100", and converts it to and from an
 * android Rect with Utils2.
 */
package app.action;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.util2.Utils2;

public final class RectValue {
    private String value;

    public RectValue() {
    }

    public RectValue(@NonNull String str) {
        setValue(str);
    }

    public RectValue copy() {
        // Copying an unset value gives a copy holding "0, 0, 100, 100", not an unset one.
        return new RectValue(getValue());
    }

    public RectValue(@NonNull Rect rect) {
        setRect(rect);
    }

    @NonNull
    public Rect toRect() {
        return Utils2.parseRect(getValue());
    }

    @NonNull
    public String getValue() {
        String str = value;
        if (str == null) {
            str = "0, 0, 100, 100";
            value = str;
        }
        return str;
    }

    public boolean isEmpty() {
        // Tests the raw field, not getValue, so the default is not seen here.
        return Utils2.isBlank(value);
    }

    public void setRect(@NonNull Rect rect) {
        if (rect == null) {
            return;
        }
        value = Utils2.formatRect(rect);
    }

    public void setValue(@NonNull String str) {
        if (str == null) {
            return;
        }
        value = str;
    }

    @Override
    public String toString() {
        // Returns the raw field, which stays null until a value is set or getValue stores the
        // default.
        return value;
    }
}
