package app.util;

/** The bindings' name for {@link view.AccessibilityHelper}: content descriptions and text joins. */
public class ContentDescriptionUtils extends view.AccessibilityHelper {
}
