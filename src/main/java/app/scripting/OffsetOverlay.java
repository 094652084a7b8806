package app.scripting;

import android.graphics.Point;

import app.parse.core.Interpreter;
import app.strings.StringLookup;

import cv.geometry.Rect2;

import imagefilter2.GestureOptions;

import java.util.UUID;

/**
 * One match hit as a script value: the matched area, the anchor of the template that matched
 * (null when none) and the match score.
 */
public final class OffsetOverlay extends ScriptElement implements DrawableOverlay {
    public final Shape shape;
    public final Point anchor;
    public final double score;
    /** The matched point, set by whoever makes the hit. */
    public ScreenPoint point;

    /** The overlay region this hit is drawn as; one per hit, so hits stay apart. */
    public final String regionId = UUID.randomUUID().toString();

    public OffsetOverlay(Shape shape, Point anchor, double score) {
        this.shape = shape;
        this.anchor = anchor;
        this.score = score;
    }

    /**
     * Marks the hit's area on the overlay, widened by the border's sides; the border's style is
     * the colour, 0 for the found-green of the search frames.
     */
    @Override
    public void draw(Interpreter interpreter, GestureOptions border) {
        Rect2 area = shape.currentRegion();
        Rect2 framed = new Rect2(area.x - border.left, area.y - border.top,
                area.width + border.left + border.right, area.height + border.top + border.bottom);
        Integer color = border.style != 0 ? border.style : app.util2.UiConstants.COLOR_GREEN;
        shape.notifyRegion(regionId, framed, color, true, 2f, Shape.dpiScale());
    }

    // Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
    public static final class OffsetOverlayPrototype extends NamedFunctionBase {
        public OffsetOverlayPrototype(String name, StringLookup names) {
            super(name, names);
        }
    }
}
