/*
 * Carries an id and a title from the forum list screen to the forum detail screen as a Navigation
 * action. The arguments live in a shared values map. getArguments copies them into a Bundle and
 * falls back to 0 and an empty title when a key is absent, while getId and getTitle read the map
 * directly. equals, hashCode and toString all go through those getters, so they expect the id key
 * to be present.
 */
package app.macro.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obrimex.mobile.R;

import java.util.HashMap;

public final class ActionForumFragmentToForumDetailFragment implements NavDirections {
    /**
     * Keyed by argument name. An absent key means the argument was never set, and equals treats
     * that presence as part of identity.
     */
    public final HashMap values = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("id")) {
            bundle.putInt("id", (Integer) this.values.get("id"));
        } else {
            // Default used when no id was put, so the destination always receives an int.
            bundle.putInt("id", 0);
        }
        if (this.values.containsKey("title")) {
            bundle.putString("title", (String) this.values.get("title"));
        } else {
            bundle.putString("title", "");
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_forumFragment_to_forumDetailFragment;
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
        if (obj != null && ActionForumFragmentToForumDetailFragment.class == obj.getClass()) {
            ActionForumFragmentToForumDetailFragment actionForumFragmentToForumDetailFragment = (ActionForumFragmentToForumDetailFragment) obj;
            // Presence is compared before value, so a set id and an unset one never match even
            // when the numbers agree.
            if (this.values.containsKey("id") != actionForumFragmentToForumDetailFragment.values.containsKey("id") || getId() != actionForumFragmentToForumDetailFragment.getId()) {
                return false;
            }
            if (this.values.containsKey("title") != actionForumFragmentToForumDetailFragment.values.containsKey("title")) {
                return false;
            }
            return getTitle() == null ? actionForumFragmentToForumDetailFragment.getTitle() == null : getTitle().equals(actionForumFragmentToForumDetailFragment.getTitle());
        }
        return false;
    }

    public final int hashCode() {
        // Mixes in the action id, so two directions with equal arguments but different actions
        // differ. For example, id 7 and a null title give ((7+31)*31+0)*31, which is 36518, plus
        // the action id.
        return (((getId() + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + R.id.action_forumFragment_to_forumDetailFragment;
    }

    public final String toString() {
        return "ActionForumFragmentToForumDetailFragment(actionId=" + R.id.action_forumFragment_to_forumDetailFragment + "){id=" + getId() + ", title=" + getTitle() + "}";
    }
}
