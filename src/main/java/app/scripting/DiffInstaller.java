package app.scripting;

import app.strings.StringLookup;

// Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
public abstract class DiffInstaller extends NamedFunctionBase {
    protected DiffInstaller(String name, StringLookup names) {
        super(name, names);
    }
}
