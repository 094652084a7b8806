/*
 * Rebuilds the forum detail screen's arguments from a Bundle. fromBundle fills the values map with
 * the id and title and substitutes 0 and an empty string for missing keys, so every instance it
 * makes has both keys. The getters then read from that map, and equals, hashCode and toString are
 * built from them.
 */
package app.macro.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class ForumDetailFragmentArgs {
    public final HashMap values = new HashMap();

    public static ForumDetailFragmentArgs fromBundle(Bundle bundle) {
        ForumDetailFragmentArgs forumDetailFragmentArgs = new ForumDetailFragmentArgs();
        // Sets the class loader before any reads so the Bundle can unpack its contents with this
        // app's classes.
        bundle.setClassLoader(ForumDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            forumDetailFragmentArgs.values.put("id", Integer.valueOf(bundle.getInt("id")));
        } else {
            forumDetailFragmentArgs.values.put("id", 0);
        }
        if (bundle.containsKey("title")) {
            // A key that is present with a null value stays null here; only an absent key gets the
            // empty default.
            forumDetailFragmentArgs.values.put("title", bundle.getString("title"));
        } else {
            forumDetailFragmentArgs.values.put("title", "");
        }
        return forumDetailFragmentArgs;
    }

    public final int getId() {
        return (Integer) this.values.get("id");
    }

    public final String getTitle() {
        return (String) this.values.get("title");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ForumDetailFragmentArgs.class == obj.getClass()) {
            ForumDetailFragmentArgs forumDetailFragmentArgs = (ForumDetailFragmentArgs) obj;
            // Compares presence and value of the id together, then presence of the title, before
            // comparing the titles null-safely.
            if (this.values.containsKey("id") != forumDetailFragmentArgs.values.containsKey("id") || getId() != forumDetailFragmentArgs.getId()) {
                return false;
            }
            if (this.values.containsKey("title") != forumDetailFragmentArgs.values.containsKey("title")) {
                return false;
            }
            return getTitle() == null ? forumDetailFragmentArgs.getTitle() == null : getTitle().equals(forumDetailFragmentArgs.getTitle());
        }
        return false;
    }

    public final int hashCode() {
        // Unlike the navigation action, no action id is added. For example, id 0 and a null title
        // give (0+31)*31 = 961.
        return (((getId() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0));
    }

    public final String toString() {
        return "ForumDetailFragmentArgs{id=" + getId() + ", title=" + getTitle() + "}";
    }
}
