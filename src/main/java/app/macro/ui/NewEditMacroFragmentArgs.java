/*
 * Holds arguments for an edit screen as an id and a title in a mutable map, with value equality,
 * hashing and a text form built over both.
 */
package app.macro.ui;

import java.util.HashMap;

public final class NewEditMacroFragmentArgs {
    public final HashMap values = new HashMap();

    public int getId() {
        // The value is unboxed with no default, so "id" must be present as an Integer before
        // getId, equals, hashCode or toString runs.
        return ((Integer) this.values.get("id")).intValue();
    }

    public String getTitle() {
        return (String) this.values.get("title");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewEditMacroFragmentArgs that = (NewEditMacroFragmentArgs) object;
        if (this.values.containsKey("id") != that.values.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (this.values.containsKey("title") != that.values.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, id 5 with no title gives (5 + 31) * 31 + 0 = 1116.
        return (getId() + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    public String toString() {
        return "NewEditMacroFragmentArgs{id=" + getId() + ", title=" + getTitle() + "}";
    }
}
