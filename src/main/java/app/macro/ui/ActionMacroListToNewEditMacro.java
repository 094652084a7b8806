/*
 * A navigation action from the macro list to the new/edit macro screen that carries an id and a
 * title in the values map. getArguments turns the map into a Bundle and defaults to id 0 and the
 * title "New Macro" when a key is absent. MacroListEventObserver fills both keys before it
 * navigates, so the defaults apply only to callers that skip them.
 */
package app.macro.ui;

import android.os.Bundle;

import com.obrimex.mobile.R;

import java.util.HashMap;

public final class ActionMacroListToNewEditMacro implements androidx.navigation.NavDirections {
    public final HashMap values = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.values;
        if (hashMap.containsKey("id")) {
            bundle.putInt("id", ((Integer) hashMap.get("id")).intValue());
        } else {
            bundle.putInt("id", 0);
        }
        if (hashMap.containsKey("title")) {
            bundle.putString("title", (String) hashMap.get("title"));
        } else {
            // This literal is used only when no title was put. The list observer supplies a
            // string-resource title instead.
            bundle.putString("title", "New Macro");
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_macroList;
    }

    /**
     * Unboxes the stored Integer, so this throws NullPointerException if "id" was never put.
     */
    public final int getId() {
        return ((Integer) this.values.get("id")).intValue();
    }

    public final String getTitle() {
        return (String) this.values.get("title");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionMacroListToNewEditMacro.class != obj.getClass()) {
            return false;
        }
        ActionMacroListToNewEditMacro other = (ActionMacroListToNewEditMacro) obj;
        // Key presence must match on both sides before the values are compared.
        if (this.values.containsKey("id") != other.values.containsKey("id") || getId() != other.getId() || this.values.containsKey("title") != other.values.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? other.getTitle() != null : !getTitle().equals(other.getTitle())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from id + 31 and then folds in the title and the action id. For example, id 5
        // with a null title gives ((36 * 31) + 0) * 31 = 34596, plus R.id.action_macroList.
        return (((getId() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + R.id.action_macroList;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionMacroListFragmentToNewEditMacroFragment(actionId=");
        builder.append(R.id.action_macroList);
        builder.append("){id=");
        builder.append(getId());
        builder.append(", title=");
        builder.append(getTitle());
        builder.append("}");
        return builder.toString();
    }
}
