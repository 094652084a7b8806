package gesture;

import app.scripting.NamedFunctionBase;
import app.strings.StringLookup;

// Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
public abstract class TapCommand extends NamedFunctionBase {
    protected TapCommand(String name, StringLookup names) {
        super(name, names);
    }
}
