/*
 * Shows a two-choice report dialog and turns the user's answer into a call on an
 * ItemResultHandler. The two header actions report 1 and 0 and then dismiss. Cancelling, including
 * through pause, reports null through CancelCallbackListener. The last dialog shown is kept in
 * dialog so that pause can cancel it.
 */
package app.capture;

import app.capture.listener.Reporter;
import app.capture.listener.WindowHost;
import app.dialog.DialogInfo;
import app.player.ClickAction;
import app.player.ItemResultHandler;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.IconTextBinding;
import app.util.AppUtils;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

public final class ReportDialogPresenter implements Reporter
{
    public final WindowHost fragment;
    /** The dialog shown last; pause cancels it while it is open. */
    public AlertDialog dialog;

    public ReportDialogPresenter(final WindowHost windowHost)
    {
        this.fragment = windowHost;
    }

    @Override
    public final void setResultHandler(ItemResultHandler callback)
    {
        // Each call inflates and shows a new dialog and overwrites the stored one; this method
        // does not close a previous dialog.
        final WindowHost windowHost = this.fragment;
        final ContainerBinding2 containerBinding =
                (ContainerBinding2) DataBindingUtil.inflate(windowHost.getLayoutInflater(),
                        2131493015, null, false);

        final Context context = windowHost.getLayoutInflater().getContext();
        var eventMessageBuilder = new DialogInfo.EventMessageBuilder();
        eventMessageBuilder.titleId = 2131953062;
        eventMessageBuilder.customView = containerBinding.l;

        var dialogInfo = new DialogInfo(eventMessageBuilder);
        final AlertDialog dialog = AppUtils.createAlertDialog(context, dialogInfo, true);

        IconTextBinding header = containerBinding.header;
        // The first header action reports 1 and the second reports 0; both close the dialog
        // through DismissClickListener.
        header.setFirstClickListener(new DismissClickListener(this, dialog, callback, 1));
        header.setSecondClickListener(new DismissClickListener(this, dialog, callback, 0));

        containerBinding.button.setOnClickListener(new ClickAction(17, containerBinding));

        // dismiss() does not fire the cancel listener, so a header choice produces only its own
        // result, with no extra null.
        dialog.setOnCancelListener(new CancelCallbackListener(callback));
        this.dialog = dialog;
        dialog.show();
        // After show, the positive button, if present, is hidden (8 is View.GONE). A failure here
        // is ignored because the dialog is already on screen.
        try
        {
            View v = dialog.getButton(-1);
            if (v != null)
            {
                v.setVisibility(8);
            }
        }
        catch (Exception ex)
        {
        }
    }

    /** Cancels the open dialog, which reports null as a cancel by the user does. */
    @Override
    public final void pause()
    {
        final AlertDialog dialog = this.dialog;
        // Cleared before cancelling, so a later pause finds nothing left to cancel.
        this.dialog = null;
        if (dialog != null && dialog.isShowing())
        {
            dialog.cancel();
        }
    }

    /**
     * Reports the given result to the callback and closes the dialog.
     */
    public static final class DismissClickListener implements View.OnClickListener
    {
        public final ReportDialogPresenter owner;
        public final AlertDialog dialog;
        public final ItemResultHandler callback;
        public final int result;

        public DismissClickListener(ReportDialogPresenter owner, AlertDialog dialog, ItemResultHandler callback, int result)
        {
            this.owner = owner;
            this.dialog = dialog;
            this.callback = callback;
            this.result = result;
        }

        @Override
        public final void onClick(final View view)
        {
            // The finally block closes the dialog even if the callback throws. A null callback
            // just closes it.
            try
            {
                final ItemResultHandler callback = this.callback;
                if (callback != null)
                {
                    callback.accept(result);
                }
            }
            finally
            {
                dialog.dismiss();
            }
        }
    }
}
