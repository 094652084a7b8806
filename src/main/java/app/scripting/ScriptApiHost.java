package app.scripting;

import app.strings.StringLookup;

// Script module registered by SecondaryRegistry; its functions are named only in the hidden name table, so none are written.
public abstract class ScriptApiHost extends NamedFunctionBase {
    protected ScriptApiHost(String name, StringLookup names) {
        super(name, names);
    }
}
