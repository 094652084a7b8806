package app.ui3;

import app.dialog.DialogInfo;
import app.util.AppUtils;

import android.content.Context;
import android.view.View;

/**
 * On click, shows a cancelable alert dialog in the clicked view's context, with a fixed title
 * resource and the message resource given at construction.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int messageRes;

    public ViewClickHandler(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
        builder.titleRes = 2131953048;
        builder.cancelable = true;
        builder.messageRes = this.messageRes;
        AppUtils.createAlertDialog(context, new DialogInfo(builder), true).show();
    }
}
