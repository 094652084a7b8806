package util;

/** The shared helpers under the name this package imports. */
public class AccessibilityHelper extends view.AccessibilityHelper {
}
