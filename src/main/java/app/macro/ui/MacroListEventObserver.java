/*
 * Handles one-shot navigation events from MacroListFragment, and both kinds cast the emission to
 * CaptureEvent first. Kind 0 opens the new/edit macro screen with a ViewTag's position as the id
 * and a string-resource title. Any other kind opens macro detail for a consumed Integer id. Events
 * already marked handled are ignored.
 */
package app.macro.ui;

import androidx.lifecycle.Observer;
import app.ui.holder.ViewTag;
import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.MacroListFragment;
import app.event.CaptureEvent;
import nav.actions.MacroDetailAction;

import java.util.HashMap;

public final class MacroListEventObserver implements Observer {
    public final int kind;
    public final MacroListFragment fragment;

    public MacroListEventObserver(MacroListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        CaptureEvent captureEvent = (CaptureEvent) obj;
        switch (kind) {
            case 0:
                MacroListFragment fragment = this.fragment;
                fragment.getClass();
                if (!captureEvent.handled) {
                    // The event is consumed before the destination check, so it is used up even
                    // when navigation is skipped.
                    ViewTag actionViewTag = (ViewTag) captureEvent.consume();
                    // Navigates only while the list is the current destination, or when there is
                    // none. A late event that arrives after leaving the list does nothing.
                    if (fragment.navController.getCurrentDestination() == null || fragment.navController.getCurrentDestination().getId() == R.id.macro_list_fragment) {
                        androidx.navigation.NavController navController = fragment.navController;
                        ActionMacroListToNewEditMacro action = new ActionMacroListToNewEditMacro();
                        // The ViewTag's position becomes the "id" argument.
                        int id = actionViewTag.position;
                        HashMap values = action.values;
                        values.put("id", id);
                        String title = fragment.getString(2131953021);
                        // A null title throws IllegalArgumentException, because the action treats
                        // title as required.
                        if (title == null) {
                            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                        }
                        values.put("title", title);
                        navController.navigate(action);
                        return;
                    }
                    return;
                }
                return;
            default:
                MacroListFragment fragment2 = this.fragment;
                fragment2.getClass();
                if (!captureEvent.handled) {
                    Integer captureMode = (Integer) captureEvent.consume();
                    // A null id is dropped. This branch, unlike kind 0, navigates without checking
                    // the current destination.
                    if (captureMode != null) {
                        androidx.navigation.NavController navController = fragment2.navController;
                        MacroDetailAction action = new MacroDetailAction();
                        action.args.put("id", captureMode);
                        navController.navigate(action);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
