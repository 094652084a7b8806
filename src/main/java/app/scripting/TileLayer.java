package app.scripting;

import app.strings.StringLookup;

// Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
public abstract class TileLayer extends NamedFunctionBase {
    /** The tile load in flight, if any; a session's prepare disposes it. */
    public app.rx.CallbackCompletableObserver pendingLoad;

    protected TileLayer(String name, StringLookup names) {
        super(name, names);
    }
}
