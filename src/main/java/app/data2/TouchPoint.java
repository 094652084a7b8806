package app.data2;

import android.graphics.Point;
import java.util.Objects;

/**
 * A touch position with its code.
 */
public class TouchPoint {
    private Point point;
    private PackedCode code;

    public static TouchPoint create() {
        TouchPoint touchPoint = new TouchPoint();
        touchPoint.code = new PackedCode();
        return touchPoint;
    }

    public Point getPoint() {
        return point == null ? null : new Point(point);
    }

    public void setPoint(Point point) {
        this.point = point == null ? null : new Point(point);
    }

    /** Created on first read, so it is never null. */
    public PackedCode getCode() {
        if (code == null) {
            code = new PackedCode();
        }
        return code;
    }

    public PackedCode getPacked() {
        return getCode();
    }

    public PackedCode getState() {
        return getCode();
    }

    public PackedCode getReference() {
        return getCode();
    }

    /** Same point and same code. */
    public boolean sameAs(TouchPoint other) {
        return other != null && Objects.equals(point, other.point) && getCode().equals(other.getCode());
    }

    public Point getValue() {
        return getPoint();
    }

    /** The point as its text field shows it, "x, y"; null when none is set. */
    public String getText() {
        return point == null ? null : app.util2.AppUtils.formatPoint(point);
    }

    /** Text that does not read as "x, y" leaves no point set. */
    public void setText(String text) {
        setPoint(app.util2.AppUtils.parsePoint(text));
    }

    /** The point as the step list shows it, "x, y"; null when no point is set. */
    public String getLabel() {
        return point == null ? null : point.x + ", " + point.y;
    }

    /** The code of the screen edges the point keeps its distance to. */
    public PackedCode getAnchor() {
        return getCode();
    }
}
