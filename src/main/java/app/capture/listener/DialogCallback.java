package app.capture.listener;

import android.content.Context;

/** A dialog shown once per stored version (the changelog): force shows it whatever was stored. */
public interface DialogCallback {
    boolean showIfNeeded(Context context, boolean force);
}
