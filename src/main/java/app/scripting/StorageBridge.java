package app.scripting;

import app.strings.StringLookup;

// Script module registered by SecondaryRegistry; its functions are named only in the hidden name table, so none are written.
public abstract class StorageBridge extends NamedFunctionBase {
    protected StorageBridge(String name, StringLookup names) {
        super(name, names);
    }
}
