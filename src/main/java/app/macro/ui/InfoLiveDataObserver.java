/*
 * Turns one-shot events into screen actions on the info fragment, with the action picked by
 * caseId. Case 0 shows the confirm dialog with true. Case 1 opens the subscription check for
 * "rep_top_up". Any other value navigates to the macro detail screen. Each path ignores an event
 * already handled and consumes it before acting.
 */
package app.macro.ui;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.InfoFragment;

import app.event.CaptureEvent;
import nav.actions.SubscriptionVerifyAction;

public final class InfoLiveDataObserver implements Observer {
    public final int caseId;
    public final InfoFragment fragment;

    public InfoLiveDataObserver(InfoFragment infoFragment, int i) {
        this.caseId = i;
        this.fragment = infoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        CaptureEvent captureEvent = (CaptureEvent) obj;
        switch (i) {
            case 0:
                InfoFragment infoFragment = this.fragment;
                if (captureEvent.handled) {
                    return;
                }
                // Consumed before the dialog is shown, so a redelivery of the same event does
                // nothing.
                captureEvent.consume();
                infoFragment.showConfirmDialog(true);
                return;
            case 1:
                BaseNavFragment baseNavFragment = this.fragment;
                if (captureEvent.handled) {
                    return;
                }
                captureEvent.consume();
                NavController navController = baseNavFragment.navController;
                // Navigation happens unless the billing destination is already on top.
                if (navController == null || navController.getCurrentDestination() == null || baseNavFragment.navController.getCurrentDestination().getId() != R.id.btmBillingFragment2) {
                    baseNavFragment.navController.navigate(new SubscriptionVerifyAction(0, "rep_top_up", "inapp"));
                    return;
                }
                return;
            default:
                BaseNavFragment baseNavFragment2 = this.fragment;
                if (captureEvent.handled) {
                    return;
                }
                captureEvent.consume();
                // Uses a global action, so unlike the billing path it does not check the current
                // destination first.
                baseNavFragment2.navController.navigate(new ActionOnlyNavDirections(R.id.action_global_macroDetailFragment));
                return;
        }
    }
}
