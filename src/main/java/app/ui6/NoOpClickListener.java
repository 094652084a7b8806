/*
 * A dialog click listener that ignores every click it receives.
 */
package app.ui6;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener{
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
