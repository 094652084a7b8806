/*
 * Reacts to one-shot events for the info screen, with the behavior fixed by caseId at
 * construction. Case 0 opens the subscription check. Any other value looks for a result tagged
 * "EVT0" and starts loading on the fragment's view model. Both paths skip events already marked
 * handled.
 */
package app.macro.ui;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.InfoFragment;

import app.event.CaptureEvent;
import app.event.ResultEvent;
import nav.actions.SubscriptionVerifyAction;

import java.util.Objects;

public final class InfoEventObserver implements Observer {
    public final int caseId;
    public final InfoFragment fragment;

    public InfoEventObserver(InfoFragment infoFragment, int i) {
        this.caseId = i;
        this.fragment = infoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        CaptureEvent captureEvent = (CaptureEvent) obj;
        switch (i) {
            case 0:
                BaseNavFragment baseNavFragment = this.fragment;
                if (captureEvent.handled) {
                    return;
                }
                // Consumed before navigating, so a redelivered event is ignored even when
                // navigation does not happen.
                captureEvent.consume();
                NavController navController = baseNavFragment.navController;
                // Skips navigation when the billing destination is already current, so it is not
                // pushed twice.
                if (navController == null || navController.getCurrentDestination() == null || baseNavFragment.navController.getCurrentDestination().getId() != R.id.btmBillingFragment2) {
                    baseNavFragment.navController.navigate(new SubscriptionVerifyAction(0, "expand_storage", "inapp"));
                    return;
                }
                return;
            default:
                InfoFragment infoFragment = this.fragment;
                // Unlike case 0, this path tolerates a null event.
                if (captureEvent == null) {
                    return;
                }
                if (captureEvent.handled) {
                    return;
                }
                ResultEvent resultEvent = (ResultEvent) captureEvent.content;
                if (resultEvent == null) {
                    // An event carrying no result is consumed and dropped.
                    captureEvent.consume();
                    return;
                }
                if (infoFragment.viewModel != null && Objects.equals(resultEvent.tag, "EVT0")) {
                    infoFragment.viewModel.startLoading(true, false);
                    // Marked handled only on a match; events with other tags, or arriving while
                    // the view model is absent, stay unhandled.
                    captureEvent.handled = true;
                    return;
                }
                return;
        }
    }
}
