/*
 * Handles clicks on a settings screen, with the branch value picking one of two navigations.
 * Branch 0 closes the settings screen once the account checks pass. Any other value moves from the
 * edit-macro screen to settings.
 */
package app.macro.ui;

import android.view.View;

import app.model7.CloudAction;

import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.SettingFragment;

/**
 * Click listener of {@link SettingFragment}, with the action chosen by the branch id.
 */
public final class SettingClickListener implements View.OnClickListener {

    public final int branch;
    public final SettingFragment fragment;

    public SettingClickListener(final SettingFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (branch) {
            case 0: {
                final SettingFragment outer = fragment;
                // ensureEnabled runs first on every click. Only when it returns true are the
                // settings view model and the developer-profile check consulted, and all three
                // must pass before navigating.
                if (outer.accountHelper.ensureEnabled(outer.requireActivity()) && (outer.settingsViewModel != null
                        && outer.accountHelper.authManager.prefs.isPersonalized(CloudAction.DEVELOPER_PROFILE))) {
                    outer.navController.navigate(new androidx.navigation.ActionOnlyNavDirections(
                            R.id.action_close_setting_fragment));
                }
                return;
            }
            default: {
                final BaseNavFragment outer2 = fragment;
                // Navigation happens only while the current destination is the edit-macro screen.
                // A click from any other destination, including after the move to settings, does
                // nothing.
                if (outer2.navController.getCurrentDestination() != null && outer2.navController.getCurrentDestination().getId() == R.id.editMacroFragment) {
                    outer2.navController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_editMacroFragment_to_settingFragment));
                }
                return;
            }
        }
    }
}
