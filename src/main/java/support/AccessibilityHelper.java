package support;

/** The shared helpers under the name this package imports. */
public class AccessibilityHelper extends view.AccessibilityHelper {
}
