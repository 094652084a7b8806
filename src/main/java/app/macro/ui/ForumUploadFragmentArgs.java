/*
 * Holds the upload screen's five arguments (label, id, title, description and tag), stored by name
 * in a values map. Typed getters read the map. equals, hashCode and toString are all composed from
 * those getters in the fixed order label, id, title, description, tag.
 */
package app.macro.ui;

import java.util.HashMap;

public final class ForumUploadFragmentArgs {
    /**
     * Getters cast on read, so each key must hold the matching type: String for label, title and
     * description, and Integer for id and tag.
     */
    public final HashMap values = new HashMap();

    public final String getDescription() {
        return (String) this.values.get("description");
    }

    public final int getId() {
        // Unboxing means a missing id key throws instead of returning 0; the same holds for tag.
        return (Integer) this.values.get("id");
    }

    public final String getLabel() {
        return (String) this.values.get("label");
    }

    public final int getTag() {
        return (Integer) this.values.get("tag");
    }

    public final String getTitle() {
        return (String) this.values.get("title");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of any other class never compares equal.
        if (obj != null && ForumUploadFragmentArgs.class == obj.getClass()) {
            ForumUploadFragmentArgs forumUploadFragmentArgs = (ForumUploadFragmentArgs) obj;
            if (this.values.containsKey("label") != forumUploadFragmentArgs.values.containsKey("label")) {
                return false;
            }
            // Null-safe string comparison: two null labels match, but one null label and one set
            // label do not.
            if ((getLabel() == null) ? forumUploadFragmentArgs.getLabel() != null : !getLabel().equals(forumUploadFragmentArgs.getLabel())) {
                return false;
            }
            if (this.values.containsKey("id") != forumUploadFragmentArgs.values.containsKey("id") || getId() != forumUploadFragmentArgs.getId()) {
                return false;
            }
            if (this.values.containsKey("title") != forumUploadFragmentArgs.values.containsKey("title")) {
                return false;
            }
            if ((getTitle() == null) ? forumUploadFragmentArgs.getTitle() != null : !getTitle().equals(forumUploadFragmentArgs.getTitle())) {
                return false;
            }
            if (this.values.containsKey("description") != forumUploadFragmentArgs.values.containsKey("description")) {
                return false;
            }
            if ((getDescription() == null) ? forumUploadFragmentArgs.getDescription() != null : !getDescription().equals(forumUploadFragmentArgs.getDescription())) {
                return false;
            }
            // The int arguments compare both key presence and numeric value.
            return this.values.containsKey("tag") == forumUploadFragmentArgs.values.containsKey("tag") && getTag() == forumUploadFragmentArgs.getTag();
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the label hash, then folds in each further field by multiplying by 31. For
        // example, a null label, id 2 and every other field null or 0 give 28688733.
        return ((((((((getLabel() != null ? getLabel().hashCode() : 0) + 31) * 31) + getId()) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getDescription() != null ? getDescription().hashCode() : 0)) * 31 + getTag();
    }

    public final String toString() {
        return "ForumUploadFragmentArgs{label=" + getLabel() + ", id=" + getId() + ", title=" + getTitle() + ", description=" + getDescription() + ", tag=" + getTag() + "}";
    }
}
