/*
 * Typed key into a MapHolder's map, identified by name alone, so two Prop objects with the same
 * name read and write the same entry whatever their type argument.
 */
package app.markdown;

import androidx.annotation.NonNull;

import app.capture.MapHolder;
import view.AccessibilityHelper;

public final class Prop<T> {

    public final String name;

    public Prop(String name) {
        this.name = name;
    }

    /**
     * An absent key throws NullPointerException carrying the name; the cast is unchecked, so a
     * value of the wrong type fails only where the caller uses it.
     */
    public T getValue(@NonNull MapHolder props) {
        Object obj = props.map.get(this);
        if (obj == null) {
            throw new NullPointerException(name);
        }
        return (T) obj;
    }

    public void setValue(@NonNull MapHolder props, T value) {
        // Setting null is how a value is cleared, which leaves getValue's throw meaning that the
        // value was unset.
        if (value == null) {
            props.map.remove(this);
        } else {
            props.map.put(this, value);
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean equals;
        if (this == other) {
            return true;
        }
        if (other == null || Prop.class != other.getClass()) {
            equals = false;
        } else {
            equals = name.equals(((Prop) other).name);        }
        return equals;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Prop{name='");
        return AccessibilityHelper.appendAndBuild(sb, name, "'}");
    }
}
