package app.scripting;

import app.strings.StringLookup;

/**
 * A built-in value type under the name the shape type uses: its methods and statics are filled
 * by the subclass.
 */
public abstract class ScriptClass extends NamedFunctionBase {
    public ScriptClass(String name, StringLookup names) {
        super(name, names);
    }
}
