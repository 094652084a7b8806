package app.scripting;

import app.script.NativeValue;

/** A function of a built-in module; value is the module it belongs to. */
public abstract class ValueHolder<T> extends NativeValue {
    public final T value;

    @SuppressWarnings("unchecked")
    public ValueHolder(String name, Object value) {
        super(name);
        this.value = (T) value;
    }
}
