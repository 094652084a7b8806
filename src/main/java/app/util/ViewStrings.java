package app.util;

/** Another name for {@link view.TextAppearanceHelper}. */
public class ViewStrings extends view.TextAppearanceHelper {
}
