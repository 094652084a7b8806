package app.scripting;

import app.strings.StringLookup;

/**
 * A script socket worker; AppRegistry registers the type that makes it.
 */
public final class SocketLibrary extends ScriptElement {

    // Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
    public static final class WorkerFunction extends NamedFunctionBase {
        public WorkerFunction(String name, StringLookup names) {
            super(name, names);
        }
    }
}
