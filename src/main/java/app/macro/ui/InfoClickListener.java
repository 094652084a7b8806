/*
 * Handles two buttons on the info screen, chosen by caseId: case 0 moves to the confirm screen,
 * and any other value opens a web link from a string resource.
 */
package app.macro.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.InfoFragment;

import app.util.AppUtils;

public final class InfoClickListener implements View.OnClickListener {
    public final int caseId;
    public final InfoFragment fragment;

    public InfoClickListener(InfoFragment infoFragment, int i) {
        this.caseId = i;
        this.fragment = infoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                InfoFragment infoFragment = this.fragment;
                // Navigates only while the info destination is current. A null destination or any
                // other one returns, so the action is never fired from a destination that does not
                // define it.
                if (infoFragment.navController.getCurrentDestination() == null || infoFragment.navController.getCurrentDestination().getId() != R.id.infoFragment) {
                    return;
                }
                infoFragment.navController.navigate(new ActionOnlyNavDirections(R.id.action_infoFragment_to_confirmFragment));
                return;
            default:
                InfoFragment infoFragment2 = this.fragment;
                // Uses requireActivity, which throws if the fragment is detached, rather than
                // passing a possibly null activity.
                AppUtils.openUrlInNewTab(infoFragment2.requireActivity(), infoFragment2.getString(2131953413));
                return;
        }
    }
}
