/*
 * Holds the upload screen's id and title arguments in the values map, with equality and hashing
 * over both.
 */
package app.macro.ui;

import java.util.HashMap;

public final class MacroUploadFragmentArgs {
    public final HashMap values;

    public MacroUploadFragmentArgs() {
        this.values = new HashMap();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (MacroUploadFragmentArgs.class != obj.getClass()) {
            return false;
        }
        MacroUploadFragmentArgs other = (MacroUploadFragmentArgs) obj;
        // Key presence must match before the values are compared. getId unboxes, so a map without
        // "id" throws here.
        if (this.values.containsKey("id") != other.values.containsKey("id") || getId() != other.getId()) {
            return false;
        }
        if (this.values.containsKey("title") != other.values.containsKey("title")) {
            return false;
        }
        // Compares the two titles with null-safe equality.
        if (getTitle() == null ? other.getTitle() != null : !getTitle().equals(other.getTitle())) {
            return false;
        }
        return true;
    }

    public final int getId() {
        // Throws NullPointerException when "id" was never put, because the stored Integer is
        // unboxed.
        return ((Integer) this.values.get("id")).intValue();
    }

    public final String getTitle() {
        return (String) this.values.get("title");
    }

    public final int hashCode() {
        // Unlike the navigation actions, no action id is added. For example, id 2 with a null
        // title gives (33 * 31) + 0 = 1023.
        return ((getId() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MacroUploadFragmentArgs{id=");
        builder.append(getId());
        builder.append(", title=");
        builder.append(getTitle());
        builder.append("}");
        return builder.toString();
    }
}
