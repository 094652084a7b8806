package text;

/** The shared helpers under the name this package imports. */
public class TextFormatter extends view.TextFormatter {
}
