package app.scripting;

import app.strings.StringLookup;

/**
 * A script path value; AppRegistry registers the type that makes it.
 */
public final class PathEditor extends ScriptElement {

    // Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
    public static final class ScriptInit extends NamedFunctionBase {
        public ScriptInit(String name, StringLookup names) {
            super(name, names);
        }
    }
}
