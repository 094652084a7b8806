package app.data2;

import android.graphics.Rect;
import java.util.Objects;

/**
 * A touch rectangle with its code.
 */
public class TouchRect {
    private Rect rect;
    private PackedCode code;

    public Rect getRect() {
        return rect == null ? null : new Rect(rect);
    }

    public void setRect(Rect rect) {
        this.rect = rect == null ? null : new Rect(rect);
    }

    /** A copy of the rectangle, or an empty one when none is set. */
    public Rect toRect() {
        return rect == null ? new Rect() : new Rect(rect);
    }

    /** Created on first read, so it is never null. */
    public PackedCode getCode() {
        if (code == null) {
            code = new PackedCode();
        }
        return code;
    }

    public PackedCode getReference() {
        return getCode();
    }

    /** Same rectangle and same code. */
    public boolean sameAs(TouchRect other) {
        return other != null && Objects.equals(rect, other.rect) && getCode().equals(other.getCode());
    }

    public Rect getValue() {
        return getRect();
    }

    /** The rectangle as its text field shows it, "x, y, width, height"; null when none is set. */
    public String getText() {
        return rect == null ? null : app.util2.Utils2.formatRect(rect);
    }

    /** Text that does not read as "x, y, width, height" leaves no rectangle set. */
    public void setText(String text) {
        setRect(app.util2.Utils2.parseRect(text));
    }

    /** The rectangle as the step list shows it, "left, top, right, bottom"; null when none is set. */
    public String getLabel() {
        return rect == null ? null : rect.left + ", " + rect.top + ", " + rect.right + ", " + rect.bottom;
    }

    /** The code of the screen edges the rectangle keeps its distance to. */
    public PackedCode getAnchor() {
        return getCode();
    }
}
