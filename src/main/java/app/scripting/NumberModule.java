package app.scripting;

import app.strings.StringLookup;

// Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
public final class NumberModule extends NamedFunctionBase {
    public NumberModule(String name, StringLookup names) {
        super(name, names);
    }
}
