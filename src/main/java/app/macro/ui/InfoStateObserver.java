/*
 * Handles two one-shot events for the info fragment: case 0 shows the confirm dialog with false,
 * and any other caseId opens the subscription check. Both ignore handled events and consume them
 * before acting.
 */
package app.macro.ui;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.InfoFragment;

import app.event.CaptureEvent;
import nav.actions.SubscriptionVerifyAction;

public final class InfoStateObserver implements Observer {
    public final int caseId;
    public final InfoFragment fragment;

    public InfoStateObserver(InfoFragment infoFragment, int i) {
        this.caseId = i;
        this.fragment = infoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CaptureEvent captureEvent = (CaptureEvent) obj;
        switch (this.caseId) {
            case 0:
                InfoFragment infoFragment = this.fragment;
                if (captureEvent.handled) {
                    return;
                }
                captureEvent.consume();
                // The confirm dialog receives false here, while the matching path in
                // InfoLiveDataObserver passes true.
                infoFragment.showConfirmDialog(false);
                return;
            default:
                BaseNavFragment baseNavFragment = this.fragment;
                if (captureEvent.handled) {
                    return;
                }
                captureEvent.consume();
                NavController navController = baseNavFragment.navController;
                if (navController == null || navController.getCurrentDestination() == null || baseNavFragment.navController.getCurrentDestination().getId() != R.id.btmBillingFragment2) {
                    // Passes 1 with empty strings, where the other subscription paths pass 0, a
                    // product name and "inapp". It is skipped when the billing destination is
                    // current.
                    baseNavFragment.navController.navigate(new SubscriptionVerifyAction(1, "", ""));
                    return;
                }
                return;
        }
    }
}
