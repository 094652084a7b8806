package app.capture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.obrimex.mobile.R;

/**
 * The permission to draw over other apps, which the overlays need: whether it is granted, the
 * system screen that grants it, and a dialog that asks the user before opening that screen.
 */
public class OverlayPermission {

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system screen for this app's overlay permission; newTask starts it as a task of its own. */
    public static void requestOverlayPermission(Activity activity, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Some systems have no per-app screen: the list of all apps is opened instead.
            Intent list = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            if (newTask) {
                list.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(list);
        }
    }

    /** Tells the user the permission is missing and opens its screen when they agree. */
    public void showPermissionDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.msg_permission_required)
                .setMessage(R.string.status_fragment)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requestOverlayPermission(activity, false))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
