package app.binding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One field that a FieldBinder bound to a view: the field's id, the property it shows (-1 for
 * none), the value it started from, the accessor that reads and writes it (a ListLoaderBase, or
 * else the value is shown as it is), its flags and the properties it depends on.
 */
public final class BindingItem {
    /** The property a field's accessor keeps its value under when the field names none. */
    public static final int VALUE_PROPERTY = 24;

    public final View view;
    public final int id;
    public final int propertyId;
    public final Object value;
    public final Object accessor;
    public int flags;
    public final List<Integer> dependencies = new ArrayList<>();

    public BindingItem(View view, int id, int propertyId, Object value, Object accessor, int flags) {
        this.view = view;
        this.id = id;
        this.propertyId = propertyId;
        this.value = value;
        this.accessor = accessor;
        this.flags = flags;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** True when a change to property changes what this field shows. */
    public boolean dependsOn(int property) {
        return (propertyId >= 0 && propertyId == property) || dependencies.contains(property);
    }

    /** The field's current value: through its accessor when it has one, else the value it holds. */
    public Object read() {
        if (accessor instanceof ListLoaderBase) {
            return ((ListLoaderBase) accessor).getValue(propertyId >= 0 ? propertyId : VALUE_PROPERTY);
        }
        return value;
    }

    /** Writes text through the accessor; a field without one can't be edited and returns false. */
    public boolean write(String text) {
        if (!(accessor instanceof ListLoaderBase)) {
            return false;
        }
        ((ListLoaderBase) accessor).setValue(propertyId >= 0 ? propertyId : VALUE_PROPERTY, text);
        return true;
    }
}
