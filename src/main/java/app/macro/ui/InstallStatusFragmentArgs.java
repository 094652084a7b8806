/*
 * Holds the install status screen's arguments (id, name, uploader, versionCode and developerIcon)
 * by name in a values map. Typed getters cast or unbox the stored values. equals, hashCode and
 * toString are composed from them in that fixed order.
 */
package app.macro.ui;

import java.util.HashMap;

public final class InstallStatusFragmentArgs {
    /**
     * Each key must hold the type its getter casts to: Integer for id and versionCode, and String
     * for the rest.
     */
    public final HashMap values = new HashMap();

    public final String getDeveloperIcon() {
        return (String) this.values.get("developerIcon");
    }

    public final int getId() {
        // Unboxing requires the key to be present with a non-null value.
        return (Integer) this.values.get("id");
    }

    public final String getName() {
        return (String) this.values.get("name");
    }

    public final String getUploader() {
        return (String) this.values.get("uploader");
    }

    public final int getVersionCode() {
        return (Integer) this.values.get("versionCode");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && InstallStatusFragmentArgs.class == obj.getClass()) {
            InstallStatusFragmentArgs installStatusFragmentArgs = (InstallStatusFragmentArgs) obj;
            // One combined test: id presence, id value and name presence must all match before the
            // names themselves are compared.
            if (this.values.containsKey("id") != installStatusFragmentArgs.values.containsKey("id") || getId() != installStatusFragmentArgs.getId() || this.values.containsKey("name") != installStatusFragmentArgs.values.containsKey("name")) {
                return false;
            }
            // Null-safe: two null names count as equal.
            if ((getName() == null) ? installStatusFragmentArgs.getName() != null : !getName().equals(installStatusFragmentArgs.getName())) {
                return false;
            }
            if (this.values.containsKey("uploader") != installStatusFragmentArgs.values.containsKey("uploader")) {
                return false;
            }
            if ((getUploader() == null) ? installStatusFragmentArgs.getUploader() != null : !getUploader().equals(installStatusFragmentArgs.getUploader())) {
                return false;
            }
            // Version codes compare by presence and numeric value, like id.
            if (this.values.containsKey("versionCode") != installStatusFragmentArgs.values.containsKey("versionCode") || getVersionCode() != installStatusFragmentArgs.getVersionCode()) {
                return false;
            }
            if (this.values.containsKey("developerIcon") != installStatusFragmentArgs.values.containsKey("developerIcon")) {
                return false;
            }
            // Two null icons match, but a null icon and a set one do not.
            return getDeveloperIcon() == null ? installStatusFragmentArgs.getDeveloperIcon() == null : getDeveloperIcon().equals(installStatusFragmentArgs.getDeveloperIcon());
        }
        return false;
    }

    public final int hashCode() {
        // Folds id, name, uploader, versionCode and developerIcon in that order with factor 31.
        // For example, id 1, versionCode 2 and null strings give 29552734.
        return (((((((((getId() + 31) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31) + (getUploader() != null ? getUploader().hashCode() : 0)) * 31) + getVersionCode()) * 31) + (getDeveloperIcon() != null ? getDeveloperIcon().hashCode() : 0));
    }

    public final String toString() {
        return "InstallStatusFragmentArgs{id=" + getId() + ", name=" + getName() + ", uploader=" + getUploader() + ", versionCode=" + getVersionCode() + ", developerIcon=" + getDeveloperIcon() + "}";
    }
}
