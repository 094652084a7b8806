/*
 * Turns a dialog cancel into a call on the item result handler with null, so a cancelled dialog
 * reports no result instead of a choice.
 */
package app.capture;

import app.player.ItemResultHandler;

import android.content.DialogInterface;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener
{
    public final ItemResultHandler callback;

    public CancelCallbackListener(final ItemResultHandler callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface)
    {
        final ItemResultHandler callback = this.callback;
        callback.accept(null);
    }
}
