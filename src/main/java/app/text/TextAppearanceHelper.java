package app.text;

/** The shared helpers under the name this package imports. */
public class TextAppearanceHelper extends view.TextAppearanceHelper {
}
