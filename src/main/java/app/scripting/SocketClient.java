package app.scripting;

import app.strings.StringLookup;

/**
 * A script socket client; AppRegistry registers the type that makes it.
 */
public final class SocketClient extends ScriptElement {

    // Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
    public static final class ClientPrototype extends NamedFunctionBase {
        public ClientPrototype(String name, StringLookup names) {
            super(name, names);
        }
    }
}
