package app.scripting;

import app.strings.StringLookup;

// Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
public final class CameraModule extends NamedFunctionBase {
    public CameraModule(String name, StringLookup names) {
        super(name, names);
    }
}
