package app.scripting;

import app.strings.StringLookup;

/**
 * Script module of the overlay functions, registered by the service registry under its class.
 * Its functions map keeps an entry under the name at index 1 that starts out null, and a
 * session's prepare puts it back to null.
 */
public final class AccessibilityFunctions extends NamedFunctionBase {
    public AccessibilityFunctions(String name, StringLookup names) {
        super(name, names);
    }
}
