package app.scripting;

import app.script.NativeSymbol;

/**
 * A built-in method of a shape, under the name the shape's methods use: a native symbol whose
 * registered copy binds to the shape it is called on.
 */
public abstract class ScriptFunction extends NativeSymbol {
    public ScriptFunction(String name) {
        super(name);
    }
}
