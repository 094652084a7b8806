package app.scripting;

import app.strings.StringLookup;

/**
 * A script version value; AppRegistry registers the type that makes it.
 */
public final class Version extends ScriptElement {

    // Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
    public static final class VersionFactory extends NamedFunctionBase {
        public VersionFactory(String name, StringLookup names) {
            super(name, names);
        }
    }
}
