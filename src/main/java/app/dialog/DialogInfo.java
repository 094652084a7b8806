package app.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * What an alert dialog shows: title, message or content view, up to three buttons, and whether it
 * can be cancelled. Filled through an EventMessageBuilder and shown by AppUtils.createAlertDialog.
 * A title of -1 (View.NO_ID) means no title; 0 falls back to the message or the error title.
 */
public final class DialogInfo {
    public final int titleRes;
    public final String title;
    public final int messageRes;
    public final String message;
    public final int layoutRes;
    public final View customView;
    public final int positiveTextRes;
    public final DialogInterface.OnClickListener positiveListener;
    public final int negativeTextRes;
    public final DialogInterface.OnClickListener negativeListener;
    public final int neutralTextRes;
    public final DialogInterface.OnClickListener neutralListener;
    public final DialogInterface.OnDismissListener onDismissListener;
    public final boolean nonCancelable;

    public DialogInfo(EventMessageBuilder builder) {
        this.titleRes = builder.titleRes;
        this.title = builder.title;
        this.messageRes = builder.messageRes;
        this.message = builder.message;
        this.layoutRes = builder.layoutRes;
        this.customView = builder.customView;
        this.positiveTextRes = builder.positiveTextRes;
        this.positiveListener = builder.positiveListener;
        this.negativeTextRes = builder.negativeTextRes;
        this.negativeListener = builder.negativeListener;
        this.neutralTextRes = builder.neutralTextRes;
        this.neutralListener = builder.neutralListener;
        this.onDismissListener = builder.onDismissListener;
        this.nonCancelable = builder.nonCancelable;
    }

    /** The values of a DialogInfo, set one by one before it is built. */
    public static class EventMessageBuilder {
        public int titleRes;
        public String title;
        public int messageRes;
        public String message;
        public int layoutRes;
        public View customView;
        public int positiveTextRes;
        public DialogInterface.OnClickListener positiveListener;
        public int negativeTextRes;
        public DialogInterface.OnClickListener negativeListener;
        public int neutralTextRes;
        public DialogInterface.OnClickListener neutralListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public boolean nonCancelable;
    }

    /** A button that only closes the dialog. */
    public static final class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
