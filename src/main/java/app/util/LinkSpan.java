/*
 * Clickable text span that, when tapped, opens its stored string through AppUtils.openUrl with
 * both boolean options set to true.
 */
package app.util;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final Context context;
    public final String text;


    public LinkSpan(Context context, String str) {
        this.context = context;
        this.text = str;
    }

public final void onClick(View view) {
    AppUtils.openUrl(this.context, this.text, true, true);
    return;
}
}
