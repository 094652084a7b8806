/*
 * Shows the app's own rating dialog, the path ReviewPermissionRouter takes when Play services are
 * unavailable. show checks three settings in turn and builds a cancelable three-button dialog only
 * if ReviewNever is false, ReviewIsOpen is false and the reviews frequency setting is at least
 * 322000.
 */
package app.capture;

import app.capture.listener.PromptHandler;
import app.dialog.DialogInfo;
import app.macro.ui.DialogActionListener;
import app.macro.ui.DialogClickListener;
import app.prefs2.Settings2;
import app.util.AppUtils;

import androidx.appcompat.app.AlertDialog;

public final class ReviewPromptGate implements PromptHandler
{
    public final Settings2 settings;

    public ReviewPromptGate(final Settings2 settings2)
    {
        this.settings = settings2;
    }

    @Override
    public final void prepare(final androidx.fragment.app.FragmentActivity activity)
    {
        // The prompt dialog needs no preparation.
    }

    @Override
    public final void show(final androidx.fragment.app.FragmentActivity activity)
    {
        final Settings2 settings = this.settings;
        final boolean ReviewNever = settings.prefs.getBoolean("ReviewNever", false);
        if (!ReviewNever)
        {
            final boolean ReviewIsOpen = settings.prefs.getBoolean("ReviewIsOpen", false);
            if (!ReviewIsOpen)
            {
                final long days = settings.getReviewsFreq();
                if (days >= 322000L)
                {
                    var builder = new DialogInfo.EventMessageBuilder();
                    builder.cancelable = true;
                    builder.titleId = 2131953309;
                    builder.messageId = 2131953305;
                    builder.positiveTextId = 2131953308;
                    builder.negativeTextId = 2131953306;
                    builder.neutralTextId = 2131953307;
                    // The positive button opens the store and records the visit through
                    // ReviewPromptClickListener action 0; the negative and neutral buttons go to
                    // listeners that hold this gate.
                    builder.positiveListener = new ReviewPromptClickListener(this, 0, activity);
                    builder.negativeListener = new DialogActionListener(2, this);
                    builder.neutralListener = new DialogClickListener(5, this);

                    var dialogInfo = new DialogInfo(builder);
                    final AlertDialog dialog = AppUtils.createAlertDialog(activity, dialogInfo, false);

                    dialog.show();
                }
            }
        }
    }
}
