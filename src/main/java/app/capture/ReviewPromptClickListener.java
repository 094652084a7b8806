/*
 * Dialog button handler shared by two dialogs and chosen by action. Action 0 is the rating
 * prompt's positive button: it sends the user to the store listing and records that. Any other
 * value reads the coordinate dialog's input fields and passes them to its controls. owner and
 * target are cast to the types each action expects.
 */
package app.capture;

import app.overlay.CoordinateDialogListener;
import app.prefs2.Settings2;
import app.ui.binding.InputFieldsBinding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class ReviewPromptClickListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final Object owner;
    public final Object target;

    public ReviewPromptClickListener(final Object owner, final int action, final Object target)
    {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, int i)
    {
        switch (this.action)
        {
            case 0:
            {
                final Activity activity = (androidx.fragment.app.FragmentActivity) this.target;
                var gate = (ReviewPromptGate) this.owner;

                // The package is set so the listing opens in the Play Store app. If it cannot be
                // started, the exception is swallowed.
                final var intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.macrotool.mobile"));
                intent.setPackage("com.android.vending");

                try
                {
                    activity.startActivity(intent);
                }
                catch (Exception ex)
                {
                }

                // Both values are written even when the store failed to open. ReviewIsOpen then
                // stops ReviewPromptGate.show from prompting again, and ReviewLastTime feeds the
                // age check in InAppReviewRequester.prepare.
                final Long now = System.currentTimeMillis();
                Settings2 settings = gate.settings;
                settings.prefs.putValue("ReviewLastTime", now);
                final Boolean open = true;
                settings.prefs.putValue("ReviewIsOpen", open);
                return;
            }
            default:
            {
                final var controller = (CoordinateDialogListener) this.owner;
                var panelController = controller.controls;
                // Without controls attached there is no receiver for the values, so nothing
                // happens.
                if (panelController != null)
                {
                    var view = (InputFieldsBinding) this.target;

                    var phoneText = String.valueOf(view.phoneInput.getText());
                    var addrText = String.valueOf(view.addressInput.getText());

                    // Email and name are read only in extended mode, which CropOverlayPresenter
                    // switches on; otherwise null is passed for both.
                    var emailText = controller.extended ? String.valueOf(view.emailInput.getText()) : null;
                    var nameText = controller.extended ? String.valueOf(view.nameInput.getText()) : null;
                    panelController.onCommand(phoneText, addrText, emailText, nameText);
                }
                return;
            }
        }
    }
}
