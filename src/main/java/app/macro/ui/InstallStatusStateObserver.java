/*
 * Observes one-shot events for the install status dialog, branching on caseId. Case 0 uses the
 * consumed Boolean to set whether the dialog can be cancelled. Any other value takes a consumed
 * String and opens in-app verification with it and the view model's quantity.
 */
package app.macro.ui;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.InstallStatusFragment;

import app.event.CaptureEvent;
import nav.actions.InAppVerifyAction;

public final class InstallStatusStateObserver implements Observer {
    public final int caseId;
    public final InstallStatusFragment fragment;

    public InstallStatusStateObserver(InstallStatusFragment installStatusFragment, int i) {
        this.caseId = i;
        this.fragment = installStatusFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                DialogFragment dialogFragment = this.fragment;
                CaptureEvent captureEvent = (CaptureEvent) obj;
                if (captureEvent.handled) {
                    return;
                }
                // The flag is inverted: a consumed true makes the dialog non-cancelable, and false
                // makes it cancelable again.
                dialogFragment.setCancelable(!((Boolean) captureEvent.consume()).booleanValue());
                return;
            default:
                InstallStatusFragment installStatusFragment = this.fragment;
                CaptureEvent captureEvent2 = (CaptureEvent) obj;
                if (captureEvent2.handled) {
                    return;
                }
                // Consumed before the destination check, so the event is spent even when no
                // navigation follows.
                String str = (String) captureEvent2.consume();
                NavController findNavController = NavHostFragment.findNavController(installStatusFragment);
                // Navigates only while the menu billing destination is current.
                if (findNavController == null || findNavController.getCurrentDestination() == null || findNavController.getCurrentDestination().getId() != R.id.menuBillingFragment2) {
                    return;
                }
                // The quantity is passed as text; for example, 3 becomes "3".
                String valueOf = String.valueOf(installStatusFragment.viewModel.quantity);
                findNavController.navigate(new InAppVerifyAction(str, valueOf));
                return;
        }
    }
}
