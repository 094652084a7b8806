/*
 * Holds two integer arguments, title and description, in a raw map keyed by those names, and reads
 * them back through typed getters. Equality checks, for each key, both that it is present and the
 * value itself, while hashCode and toString read both values directly.
 */
package app.macro.ui;

import java.util.HashMap;

public final class ContactFragmentArgs {
    /**
     * Keys are the strings "title" and "description"; values must be Integer, or the casts in the
     * getters fail.
     */
    public final HashMap values = new HashMap();

    public final int getDescription() {
        // Unboxing throws NullPointerException when the key is absent, so both keys must be set
        // before any getter, equals, hashCode or toString is used.
        return ((Integer) this.values.get("description")).intValue();
    }

    public final int getTitle() {
        return ((Integer) this.values.get("title")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ContactFragmentArgs.class == obj.getClass()) {
            ContactFragmentArgs contactFragmentArgs = (ContactFragmentArgs) obj;
            HashMap hashMap = this.values;
            boolean containsKey2 = hashMap.containsKey("title");
            HashMap hashMap2 = contactFragmentArgs.values;
            // Order matters: title presence is compared first, then the title values, then
            // description presence, and description values only at the end.
            if (containsKey2 != hashMap2.containsKey("title") || getTitle() != contactFragmentArgs.getTitle() || hashMap.containsKey("description") != hashMap2.containsKey("description")) {
                return false;
            }
            return getDescription() == contactFragmentArgs.getDescription();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With title 2 and description 5 the result is (2 + 31) * 31 + 5 = 1028.
        return ((getTitle() + 31) * 31) + getDescription();
    }

    @Override
    public final String toString() {
        return "ContactFragmentArgs{title=" + getTitle() + ", description=" + getDescription() + "}";
    }
}
