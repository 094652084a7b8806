package app.scripting;

import app.strings.StringLookup;

/**
 * A script on/off value; AppRegistry registers the type that makes it.
 */
public final class ToggleState extends ScriptElement {

    // Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
    public static final class CreateToggleFunction extends NamedFunctionBase {
        public CreateToggleFunction(String name, StringLookup names) {
            super(name, names);
        }
    }
}
