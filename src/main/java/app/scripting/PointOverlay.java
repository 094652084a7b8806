package app.scripting;

import app.strings.StringLookup;

/** One piece of recognized text as a script value: the area it was read in and the text. */
public final class PointOverlay extends ScriptElement {
    public final Shape shape;
    public final String text;

    public PointOverlay(Shape shape, String text) {
        this.shape = shape;
        this.text = text;
    }

    // Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
    public static final class PointOverlayPrototype extends NamedFunctionBase {
        public PointOverlayPrototype(String name, StringLookup names) {
            super(name, names);
        }
    }
}
