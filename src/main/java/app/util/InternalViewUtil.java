package app.util;

/** Another name for {@link view.TextFormatter}. */
public class InternalViewUtil extends view.TextFormatter {
}
