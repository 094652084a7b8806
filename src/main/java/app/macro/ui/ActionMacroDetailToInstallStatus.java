/*
 * A navigation action to the install-status screen that carries a macro's id, name, uploader,
 * version code and developer icon. Callers fill the values map (MacroDetailStateObserver puts all
 * five keys), and getArguments copies it into a Bundle, filling in a default for each key that is
 * missing. The action id is always R.id.action_macroDetail. equals, hashCode and toString read the
 * fields through the getters.
 */
package app.macro.ui;

import android.os.Bundle;

import com.obrimex.mobile.R;

import java.util.HashMap;

public final class ActionMacroDetailToInstallStatus implements androidx.navigation.NavDirections {
    /**
     * Keys must match the strings used in getArguments and the getters. getId and getVersionCode
     * unbox the stored Integer, so they throw NullPointerException when that key was never put.
     */
    public final HashMap values = new HashMap();

    @Override
    public final Bundle getArguments() {
        // Missing keys fall back to defaults: 0 for the two ints, "" for name and uploader, and
        // null for developerIcon. For example, an empty map yields id=0, name="", uploader="",
        // versionCode=0 and developerIcon=null.
        Bundle bundle = new Bundle();
        if (this.values.containsKey("id")) {
            bundle.putInt("id", ((Integer) this.values.get("id")).intValue());
        } else {
            bundle.putInt("id", 0);
        }
        if (this.values.containsKey("name")) {
            bundle.putString("name", (String) this.values.get("name"));
        } else {
            bundle.putString("name", "");
        }
        if (this.values.containsKey("uploader")) {
            bundle.putString("uploader", (String) this.values.get("uploader"));
        } else {
            bundle.putString("uploader", "");
        }
        if (this.values.containsKey("versionCode")) {
            bundle.putInt("versionCode", ((Integer) this.values.get("versionCode")).intValue());
        } else {
            bundle.putInt("versionCode", 0);
        }
        if (this.values.containsKey("developerIcon")) {
            bundle.putString("developerIcon", (String) this.values.get("developerIcon"));
        } else {
            // developerIcon is the only argument whose default is null, so the receiving screen
            // must accept an absent icon.
            bundle.putString("developerIcon", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_macroDetail;
    }

    public final String getDeveloperIcon() {
        return (String) this.values.get("developerIcon");
    }

    public final int getId() {
        return ((Integer) this.values.get("id")).intValue();
    }

    public final String getName() {
        return (String) this.values.get("name");
    }

    public final String getUploader() {
        return (String) this.values.get("uploader");
    }

    public final int getVersionCode() {
        return ((Integer) this.values.get("versionCode")).intValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so a subclass instance never compares equal.
        if (obj == null || ActionMacroDetailToInstallStatus.class != obj.getClass()) {
            return false;
        }
        ActionMacroDetailToInstallStatus other = (ActionMacroDetailToInstallStatus) obj;
        // Two actions are equal only when each key is present in both maps or in neither, and the
        // values also match.
        if (this.values.containsKey("id") != other.values.containsKey("id") || getId() != other.getId() || this.values.containsKey("name") != other.values.containsKey("name")) {
            return false;
        }
        // Compares the two names with null-safe equality, so two null names count as equal.
        if (getName() == null ? other.getName() != null : !getName().equals(other.getName())) {
            return false;
        }
        if (this.values.containsKey("uploader") != other.values.containsKey("uploader")) {
            return false;
        }
        if (getUploader() == null ? other.getUploader() != null : !getUploader().equals(other.getUploader())) {
            return false;
        }
        if (this.values.containsKey("versionCode") != other.values.containsKey("versionCode") || getVersionCode() != other.getVersionCode() || this.values.containsKey("developerIcon") != other.values.containsKey("developerIcon")) {
            return false;
        }
        if (getDeveloperIcon() == null ? other.getDeveloperIcon() != null : !getDeveloperIcon().equals(other.getDeveloperIcon())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds id, name, uploader, version code and icon with multiplier 31, with null strings
        // counting as 0, and adds the action id last. It uses the same fields as equals, so equal
        // actions hash alike.
        return ((((((getId() + 31) * 31 + (getName() != null ? getName().hashCode() : 0)) * 31 + (getUploader() != null ? getUploader().hashCode() : 0)) * 31 + getVersionCode()) * 31 + (getDeveloperIcon() != null ? getDeveloperIcon().hashCode() : 0)) * 31) + R.id.action_macroDetail;
    }

    public final String toString() {
        // The label uses the longer fragment-to-fragment name, followed by the action id and every
        // argument.
        StringBuilder builder = new StringBuilder("ActionMacroDetailFragmentToInstallStatusFragment(actionId=");
        builder.append(R.id.action_macroDetail);
        builder.append("){id=");
        builder.append(getId());
        builder.append(", name=");
        builder.append(getName());
        builder.append(", uploader=");
        builder.append(getUploader());
        builder.append(", versionCode=");
        builder.append(getVersionCode());
        builder.append(", developerIcon=");
        builder.append(getDeveloperIcon());
        builder.append("}");
        return builder.toString();
    }
}
