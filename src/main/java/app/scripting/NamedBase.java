package app.scripting;

import app.script.NativeSymbol;

/**
 * A built-in method of an option value, bound to the value it is called on.
 */
public abstract class NamedBase extends NativeSymbol {
    public NamedBase(String name) {
        super(name);
    }
}
