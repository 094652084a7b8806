package gesture;

import app.scripting.NamedFunctionBase;
import app.strings.StringLookup;

// Script module registered by AppRegistry; its functions are named only in the hidden name table, so none are written.
public abstract class PathCommand extends NamedFunctionBase {
    protected PathCommand(String name, StringLookup names) {
        super(name, names);
    }
}
