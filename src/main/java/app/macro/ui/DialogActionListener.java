/*
 * Handles a click on a dialog button by running one of four actions, chosen by the type code and
 * applied to the target, whose class depends on that code. The actions are: letting a wizard
 * proceed, passing the click on to a review dialog's listener, storing a never-ask-again review
 * setting, and, for any other code, showing a request-failed message on an activity. The button
 * index the dialog passes in is ignored, so which button was pressed matters only through which
 * listener instance was attached to it.
 */
package app.macro.ui;

import app.capture.ReviewDialogState;
import app.capture.ReviewPromptGate;
import app.setup.WizardViewModel;
import app.ui2.PanelClickListener;
import app.util.AppUtils;

import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.WizardFragment;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogActionListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // The wizard proceeds with true only when the fragment's wizard model is set;
                // otherwise the click does nothing.
                WizardViewModel wizardViewModel = ((WizardFragment) this.target).wizardViewModel;
                if (wizardViewModel != null) {
                    wizardViewModel.proceed(true);
                    return;
                }
                return;
            case 1:
                PanelClickListener panelClickListener = ((ReviewDialogState) this.target).listener;
                if (panelClickListener != null) {
                    // The listener is called with a null view, so it must not depend on its
                    // argument.
                    panelClickListener.onClick(null);
                    return;
                }
                return;
            case 2:
                ((ReviewPromptGate) this.target).settings.prefs.putValue("ReviewNever", Boolean.TRUE);
                return;
            default:
                // The default branch covers every code other than 0, 1 and 2, and expects a
                // FragmentActivity, which serves as the Context for the message.
                Context context = (androidx.fragment.app.FragmentActivity) this.target;
                AppUtils.showMessage(context, context.getString(R.string.error_request_failed));
                return;
        }
    }
}
