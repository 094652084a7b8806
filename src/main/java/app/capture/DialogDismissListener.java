/*
 * Runs one of two cleanups when a dialog is dismissed, chosen by the action code given at
 * construction. The owner is cast to the type that action expects.
 */
package app.capture;

import app.config.AppConfig;
import app.event.CaptureEvent;
import app.ui2.CountdownButton;
import sessionstate.SessionSyncViewModel;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener
{
    public final int action;
    public final Object owner;

    public DialogDismissListener(final int action, final Object owner)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface)
    {
        // Action 0 expects a ReviewDialogState owner. Every other code falls to default and
        // expects a SessionSyncViewModel, so a mismatched owner throws ClassCastException.
        switch (this.action)
        {
            case 0:
            {
                final var owner = (ReviewDialogState) this.owner;
                owner.dialog = null;
                owner.binding = null;

                // Same teardown as ReviewDialogState.dismiss: setting running to true under the
                // timer's lock keeps updateView from starting a new countdown.
                CountdownButton timerState = owner.timerState;
                synchronized (timerState)
                {
                    timerState.running = true;
                    timerState.button = null;
                    timerState.cancelTimer();
                }
                return;
            }
            default:
            {
                final var task = ((SessionSyncViewModel) this.owner).eventSink;
                // Only an AppConfig sink receives the reset event, and it goes through setValue,
                // which must run on the main thread.
                if (task instanceof AppConfig)
                {
                    ((AppConfig) task).eventState.setValue(CaptureEvent.reset());
                }
                return;
            }
        }
    }
}
