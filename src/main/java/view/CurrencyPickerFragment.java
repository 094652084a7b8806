package view;

import app.data.Mapper;
import app.scripting.JavaObjectWrapper;

/**
 * The script bridge's value mappers, chosen by kind. Kind 14 turns a script value into the Java
 * class it names: a wrapped object's class, a class itself, or a class name.
 */
public final class CurrencyPickerFragment implements Mapper<Object, Object> {
    public final int kind;

    public CurrencyPickerFragment(int kind) {
        this.kind = kind;
    }

    @Override
    public Object map(Object value) {
        switch (kind) {
            case 14:
                if (value instanceof JavaObjectWrapper) {
                    return ((JavaObjectWrapper) value).targetClass;
                }
                if (value instanceof String) {
                    try {
                        return Class.forName((String) value);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalArgumentException("no class named " + value, e);
                    }
                }
                return (Class<?>) value;
            default:
                throw new IllegalStateException("no mapper of kind " + kind);
        }
    }
}
