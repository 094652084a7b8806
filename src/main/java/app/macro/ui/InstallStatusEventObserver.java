/*
 * Observes one-shot events for the install status dialog, branching on caseId. Case 0 posts a new
 * result event tagged "EVT1" to the repository's config state and then closes the dialog. Any
 * other value waits for a result tagged "EVT0" and starts a purchase of the view model's current
 * quantity.
 */
package app.macro.ui;

import androidx.lifecycle.Observer;

import com.obrimex.mobile.fragment.InstallStatusFragment;

import app.event.CaptureEvent;
import app.event.ResultEvent;
import app.domain.PurchaseViewModel;

import java.util.Objects;

public final class InstallStatusEventObserver implements Observer {
    public final int caseId;
    public final InstallStatusFragment fragment;

    public InstallStatusEventObserver(InstallStatusFragment installStatusFragment, int i) {
        this.caseId = i;
        this.fragment = installStatusFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        CaptureEvent captureEvent = (CaptureEvent) obj;
        switch (i) {
            case 0:
                InstallStatusFragment installStatusFragment = this.fragment;
                if (captureEvent.handled) {
                    return;
                }
                captureEvent.consume();
                // Wraps a new Object in a ResultEvent tagged "EVT1" and sets it on configState
                // before dismissing, so observers of that state receive the tag.
                CaptureEvent resultCaptureEvent = new CaptureEvent<>();
                resultCaptureEvent.content = new ResultEvent<>(new Object(), "EVT1");
                installStatusFragment.repository.configState.setValue(resultCaptureEvent);
                installStatusFragment.dismiss();
                return;
            default:
                InstallStatusFragment installStatusFragment2 = this.fragment;
                // Null events and events already handled are ignored.
                if (captureEvent == null) {
                    return;
                }
                if (captureEvent.handled) {
                    return;
                }
                ResultEvent resultEvent = (ResultEvent) captureEvent.content;
                if (resultEvent == null) {
                    // An event without a result is consumed so it is not seen again.
                    captureEvent.consume();
                    return;
                }
                if (installStatusFragment2.viewModel != null && Objects.equals(resultEvent.tag, "EVT0")) {
                    PurchaseViewModel purchaseViewModel = installStatusFragment2.viewModel;
                    // Purchases the quantity the view model currently holds, then marks the event
                    // handled. Other tags, or a missing view model, leave it unhandled.
                    purchaseViewModel.startPurchase(purchaseViewModel.quantity);
                    captureEvent.handled = true;
                    return;
                }
                return;
        }
    }
}
