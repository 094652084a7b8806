package gesture;

import app.script.NativeValue;

/** A built-in function that a module or type registers by name: plain, not bound to a value. */
public abstract class GestureCommand extends NativeValue {
    public GestureCommand(String name) {
        super(name);
    }
}
