package app.scripting;

import app.strings.StringLookup;

/**
 * A script map value, built empty by the registry's newStatusRequest. Its type's functions are
 * named only in the hidden name table, so none are written.
 */
public final class ScriptMap extends ScriptElement {

    /** The type of map values; the registry builds it from the name table alone. */
    public abstract static class MapPrototype extends NamedFunctionBase {
        public MapPrototype(String name, StringLookup names) {
            super(name, names);
        }
    }
}
