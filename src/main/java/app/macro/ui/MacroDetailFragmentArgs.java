/*
 * Holds the macro detail screen's id argument in the values map, with equality and hashing based
 * on that id alone.
 */
package app.macro.ui;

import java.util.HashMap;

public final class MacroDetailFragmentArgs {
    public final HashMap values = new HashMap();

    public final int getId() {
        return ((Integer) this.values.get("id")).intValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MacroDetailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        MacroDetailFragmentArgs other = (MacroDetailFragmentArgs) obj;
        if (this.values.containsKey("id") != other.values.containsKey("id") || getId() != other.getId()) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is just id + 31, so id 7 gives 38. getId unboxes, so this throws if "id" was
        // never put.
        return getId() + 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MacroDetailFragmentArgs{id=");
        builder.append(getId());
        builder.append("}");
        return builder.toString();
    }
}
