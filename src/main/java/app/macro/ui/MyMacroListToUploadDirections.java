/*
 * Navigation directions for one fixed action, carrying an optional id and title in a mutable map.
 * getArguments writes both into a Bundle and fills in defaults for absent keys. equals, hashCode
 * and toString are built from the same map.
 */
package app.macro.ui;

import android.os.Bundle;

import com.obrimex.mobile.R;

import java.util.HashMap;

public final class MyMacroListToUploadDirections implements androidx.navigation.NavDirections {
    /**
     * Callers fill this map directly. Only the "id" and "title" keys are read, and "id" must hold
     * an Integer.
     */
    public final HashMap values = new HashMap();

    @Override
    public int getActionId() {
        return Integer.valueOf((int) R.id.action_MyMacroList_to_MacroUpload);
    }

    public int getId() {
        // A missing "id" falls back to the default 0.
        Object id = this.values.get("id");
        return id != null ? ((Integer) id).intValue() : 0;
    }

    public String getTitle() {
        return (String) this.values.get("title");
    }

    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Absent keys get defaults here: id 0 and title "New Upload". getTitle itself returns null
        // for a missing title.
        if (this.values.containsKey("id")) {
            __outBundle.putInt("id", ((Integer) this.values.get("id")).intValue());
        } else {
            __outBundle.putInt("id", 0);
        }
        if (this.values.containsKey("title")) {
            __outBundle.putString("title", (String) this.values.get("title"));
        } else {
            __outBundle.putString("title", "New Upload");
        }
        return __outBundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MyMacroListToUploadDirections that = (MyMacroListToUploadDirections) object;
        // Key presence is compared as well as the values. A map holding "id" as 0 and one without
        // "id" are therefore unequal, although both getId calls return 0.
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
        // For example, id 0 and no title give ((0 + 31) * 31 + 0) * 31 = 29791, plus the action
        // id.
        return ((getId() + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + Integer.valueOf((int) R.id.action_MyMacroList_to_MacroUpload);
    }

    public String toString() {
        return "ActionMyMacroListFragmentToMacroUploadFragment(actionId=" + Integer.valueOf((int) R.id.action_MyMacroList_to_MacroUpload) + "){id=" + getId() + ", title=" + getTitle() + "}";
    }
}
