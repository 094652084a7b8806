package app.capture;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import app.dialog.DialogInfo;
import app.macro.ui.ConfirmClickListener;
import app.ui2.AuthManager;
import app.util.AppUtils;

import com.obrimex.mobile.R;

/**
 * The gate of a screen's account-only actions: it lets them run when the user is signed in, and
 * otherwise offers the sign-in screen through the navigation the screen set on it.
 */
public final class PermissionChecker {
    public final AuthManager authManager;
    /** The screen's navigation; set when the screen starts. */
    public NavController dialogState;
    /** The way to the sign-in screen. */
    public NavDirections dialogAction;

    public PermissionChecker(AuthManager authManager) {
        this.authManager = authManager;
    }

    /** True when signed in; otherwise shows the sign-in prompt and returns false. */
    public final boolean ensureEnabled(Activity activity) {
        if (authManager.prefs.isSignedIn()) {
            return true;
        }
        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
        builder.titleRes = R.string.title_fragment_event_observer;
        builder.messageRes = R.string.message_fragment_event_observer_2;
        builder.positiveTextRes = R.string.login_title;
        builder.positiveListener = new ConfirmClickListener(2, this);
        builder.negativeTextRes = android.R.string.cancel;
        builder.negativeListener = new DialogInfo.DismissListener();
        AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
        return false;
    }
}
