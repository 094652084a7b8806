package app.capture.listener;

import android.content.Context;

/**
 * Shows a one-time dialog (such as the changelog) when it is due; force shows it whatever was
 * stored. Returns whether it was shown.
 */
public interface DialogCallback {
    boolean showIfNeeded(Context context, boolean force);
}
