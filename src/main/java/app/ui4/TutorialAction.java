/*
 * Action that, once handed a context, shows the message dialog for messageId, passing whether that
 * context is something other than an Activity.
 */
package app.ui4;

import app.util.AppUtils;

import panel.ContextAttachable;

import android.app.Activity;
import android.content.Context;

public final class TutorialAction implements ContextAttachable {

    public final int messageId;

    public TutorialAction(int i) {
        this.messageId = i;
    }

    @Override
    public final void attachContext(Context context) {
        AppUtils.showMessageDialog(context, this.messageId, !(context instanceof Activity));
    }
}
