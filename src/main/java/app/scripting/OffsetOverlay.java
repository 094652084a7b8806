package app.scripting;

import android.graphics.Point;

import app.strings.StringLookup;

/**
 * One match hit as a script value: the matched area, the anchor of the template that matched
 * (null when none) and the match score.
 */
public final class OffsetOverlay extends ScriptElement {
    public final Shape shape;
    public final Point anchor;
    public final double score;
    /** The matched point, set by whoever makes the hit. */
    public ScreenPoint point;

    public OffsetOverlay(Shape shape, Point anchor, double score) {
        this.shape = shape;
        this.anchor = anchor;
        this.score = score;
    }

    // Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
    public static final class OffsetOverlayPrototype extends NamedFunctionBase {
        public OffsetOverlayPrototype(String name, StringLookup names) {
            super(name, names);
        }
    }
}
