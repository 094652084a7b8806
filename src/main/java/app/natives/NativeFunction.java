package app.natives;

import app.billing.StringTable;
import app.parse.core.Callable2;

/**
 * A built-in function a script calls by name, such as a constructor kept among a type's statics.
 */
public abstract class NativeFunction implements Callable2 {
    public final String name;

    public NativeFunction(String name) {
        this.name = name;
    }

    /** Natives need no definition step. */
    @Override
    public void define(StringTable environment) {
    }

    @Override
    public String toString() {
        return "<native " + name + ">";
    }
}
