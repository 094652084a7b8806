/*
 * Reports whether a grant holds for the Context, with the open flag passed in.
 */
package app.capture.listener;

import android.content.Context;

public interface PermissionChecker {
    boolean isGranted(Context context, boolean open);
}
