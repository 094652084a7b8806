package app.dialog;

import android.content.DialogInterface;

/**
 * What a view model asks the screen to show as a dialog; the host activity reads the fields and
 * builds an AlertDialog from them.
 */
public final class DialogInfo {
    public final CharSequence title;
    public final int titleRes;
    public final CharSequence text;
    public final int messageRes;
    public final CharSequence okText;
    public final int positiveRes;
    public final int negativeRes;
    public final boolean cancelable;
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener negativeListener;
    public final DialogInterface.OnCancelListener cancelListener;

    public DialogInfo(EventMessageBuilder builder) {
        this.title = builder.title;
        this.titleRes = builder.titleRes;
        this.text = builder.text != null ? builder.text : builder.message;
        this.messageRes = builder.messageRes;
        this.okText = builder.okText;
        this.positiveRes = builder.positiveRes;
        this.negativeRes = builder.negativeRes;
        this.cancelable = builder.cancelable;
        this.positiveListener = builder.positiveListener;
        this.negativeListener = builder.negativeListener;
        this.cancelListener = builder.cancelListener;
    }

    public static final class EventMessageBuilder {
        public CharSequence title;
        public int titleRes;
        public CharSequence text;
        public CharSequence message;
        public int messageRes;
        public CharSequence okText;
        public int positiveRes;
        public int negativeRes;
        public boolean cancelable = true;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnCancelListener cancelListener;
    }

    /** A button listener that only closes the dialog. */
    public static final class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
