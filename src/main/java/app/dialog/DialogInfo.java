package app.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a view model or screen asks to show as a dialog; AppUtils.createAlertDialog reads the
 * fields and builds an AlertDialog from them. A text resource of 0 means "not given".
 */
public final class DialogInfo {
    public final CharSequence title;
    public final int titleRes;
    public final CharSequence message;
    public final int messageRes;
    /** A layout inflated as the dialog's content; it takes precedence over customView. */
    public final int layoutRes;
    public final View customView;
    public final int positiveTextRes;
    public final DialogInterface.OnClickListener positiveListener;
    public final int negativeTextRes;
    public final DialogInterface.OnClickListener negativeListener;
    public final int neutralTextRes;
    public final DialogInterface.OnClickListener neutralListener;
    public final DialogInterface.OnDismissListener onDismissListener;
    /** Back and an outside touch leave the dialog open; only its buttons close it. */
    public final boolean nonCancelable;

    public DialogInfo(EventMessageBuilder builder) {
        this.title = builder.title;
        this.titleRes = first(first(builder.titleRes, builder.titleId), builder.type);
        this.message = builder.message != null ? builder.message : builder.text;
        this.messageRes = first(first(builder.messageRes, builder.messageId), builder.tag != null ? builder.tag : 0);
        this.layoutRes = builder.layoutRes;
        this.customView = builder.customView != null ? builder.customView
                : builder.view != null ? builder.view : builder.contentView != null ? builder.contentView : builder.anchor;
        this.positiveTextRes = first(first(builder.positiveTextRes, builder.positiveRes),
                first(first(builder.positiveTextId, builder.okText), builder.confirmTextRes));
        this.positiveListener = builder.positiveListener != null ? builder.positiveListener
                : builder.okListener != null ? builder.okListener : builder.confirmListener != null ? builder.confirmListener : builder.onClick;
        this.negativeTextRes = first(first(builder.negativeTextRes, builder.negativeRes),
                first(builder.negativeTextId, builder.cancelText));
        this.negativeListener = builder.negativeListener != null ? builder.negativeListener
                : builder.cancelListener != null ? builder.cancelListener
                : builder.cancelHandler != null ? builder.cancelHandler : builder.negativeCallback;
        this.neutralTextRes = first(first(builder.neutralTextRes, builder.neutralRes), builder.neutralTextId);
        this.neutralListener = builder.neutralListener;
        this.onDismissListener = builder.onDismissListener != null ? builder.onDismissListener
                : builder.dismissListener != null ? builder.dismissListener : builder.listener;
        this.nonCancelable = builder.nonCancelable || !builder.cancelable || !builder.dismissible;
    }

    private static int first(int given, int other) {
        return given != 0 ? given : other;
    }

    /**
     * The dialog's parts as the callers set them; several callers name one part differently
     * (okText, positiveRes and positiveTextId are all the positive button's text), and DialogInfo
     * takes the first one given.
     */
    public static final class EventMessageBuilder {
        public CharSequence title;
        public int titleRes;
        public int titleId;
        /** The title, where -1 (View.NO_ID) shows none. */
        public int type;
        public CharSequence text;
        public CharSequence message;
        public int messageRes;
        public int messageId;
        /** The message text resource a waiting dialog's indicator carries as its tag. */
        public Integer tag;
        public int layoutRes;
        public View customView;
        public View view;
        public View contentView;
        public View anchor;
        public int positiveTextRes;
        public int positiveRes;
        public int positiveTextId;
        public int okText;
        public int confirmTextRes;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener okListener;
        public DialogInterface.OnClickListener confirmListener;
        public DialogInterface.OnClickListener onClick;
        public int negativeTextRes;
        public int negativeRes;
        public int negativeTextId;
        public int cancelText;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener cancelListener;
        public DialogInterface.OnClickListener negativeCallback;
        public DialogInterface.OnClickListener cancelHandler;
        public int neutralTextRes;
        public int neutralRes;
        public int neutralTextId;
        public DialogInterface.OnClickListener neutralListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnDismissListener listener;
        public boolean nonCancelable;
        public boolean cancelable = true;
        public boolean dismissible = true;
    }

    /** A button listener that only closes the dialog. */
    public static class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /** The names the callers give the closing button listener. */
    public static final class NoOpListener extends DismissListener {
    }

    public static final class NoOpClickListener extends DismissListener {
    }

    public static final class NoopListener extends DismissListener {
    }

    public static final class EmptyListener extends DismissListener {
    }

    public static final class DefaultCallback extends DismissListener {
    }

    public static final class CancelHandler extends DismissListener {
    }
}
