package app.scripting;

import app.script.NativeSymbol;

/**
 * A built-in method of a script value. The copy a type registers holds no value; bind makes the
 * copy that works on one value.
 */
public abstract class ValueWrapper<T> extends NativeSymbol {
    public final T value;

    @SuppressWarnings("unchecked")
    public ValueWrapper(String name, Object value) {
        super(name);
        this.value = (T) value;
    }
}
