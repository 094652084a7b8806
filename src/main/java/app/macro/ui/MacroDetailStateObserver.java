/*
 * Turns one-shot CaptureEvent payloads from MacroDetailFragment into either navigation to install
 * status or a report dialog. Each branch skips events already marked handled and drops a null
 * payload once it is consumed.
 */
package app.macro.ui;

import androidx.lifecycle.Observer;
import app.data.model.MacroDetail2;
import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.MacroDetailFragment;
import app.event.CaptureEvent;

import java.util.HashMap;

/**
 * Both branches cast obj to CaptureEvent before switching, so every source must emit one. kind 0
 * opens install status for a MacroDetail2. Any other kind passes an Integer to actionHelper.
 */
public final class MacroDetailStateObserver implements Observer {
    public final int kind;
    public final MacroDetailFragment fragment;

    public MacroDetailStateObserver(MacroDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // The cast runs before the switch, so a null emission throws at the handled check whatever
        // the kind.
        CaptureEvent captureEvent = (CaptureEvent) obj;
        switch (kind) {
            case 0:
                MacroDetailFragment fragment = this.fragment;
                fragment.getClass();
                if (!captureEvent.handled) {
                    MacroDetail2 detail = (MacroDetail2) captureEvent.consume();
                    if (detail == null) {
                        return;
                    }
                    androidx.navigation.NavController navController = fragment.navController;
                    // Navigates only when there is a controller, the current destination is not
                    // already the install-status screen (a null destination is allowed), and
                    // toolbarState.ensureEnabled returns true for the activity. This stops a
                    // repeated event from pushing install status twice.
                    if (navController != null && (navController.getCurrentDestination() == null || fragment.navController.getCurrentDestination().getId() != R.id.macroDetailInstallStatus) && fragment.toolbarState.ensureEnabled(fragment.requireActivity())) {
                        androidx.navigation.NavController controller = fragment.navController;
                        ActionMacroDetailToInstallStatus action = new ActionMacroDetailToInstallStatus();
                        int id = detail.getMacroId();
                        HashMap values = action.values;
                        values.put("id", id);
                        String name = detail.getMacroName();
                        if (name == null) {
                            // name and uploader must be non-null, and a null one throws after the
                            // event has already been consumed. developerIcon may be null.
                            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
                        }
                        values.put("name", name);
                        String uploader = detail.getUploaderName();
                        if (uploader == null) {
                            throw new IllegalArgumentException("Argument \"uploader\" is marked as non-null but was passed a null value.");
                        }
                        values.put("uploader", uploader);
                        // versionCode is stored as a boxed Integer, which the action's getter
                        // unboxes again.
                        values.put("versionCode", detail.getVersionCode());
                        values.put("developerIcon", detail.getDeveloperIcon());
                        controller.navigate(action);
                        return;
                    }
                    return;
                }
                return;
            default:
                MacroDetailFragment fragment2 = this.fragment;
                fragment2.getClass();
                if (!captureEvent.handled) {
                    Integer captureMode = (Integer) captureEvent.consume();
                    if (captureMode != null) {
                        // The consumed Integer is passed on unchanged, together with the constant
                        // 1.
                        fragment2.actionHelper.showReportDialog(fragment2.getActivity(), captureMode, 1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
