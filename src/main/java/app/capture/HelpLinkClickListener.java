/*
 * On click, reads a link from a string resource through the clicked view's context and opens it
 * with that same context.
 */
package app.capture;

import app.util.AppUtils;

import android.view.View;

public final class HelpLinkClickListener implements View.OnClickListener
{
    public HelpLinkClickListener()
    {

    }

    @Override
    public final void onClick(final View view)
    {
        String packageName = view.getContext().getString(2131953413);
        AppUtils.openUrl(view.getContext(), packageName, true, true);
    }
}
