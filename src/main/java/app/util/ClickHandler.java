/*
 * Click listener that, on each click, shows a message dialog through AppUtils.showMessageDialog
 * using the context, index and expanded flag fixed at construction.
 */
package app.util;

import android.content.Context;
import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final Context context;
    public final int index;
    public final boolean expanded;


    public ClickHandler(Context context, int index, boolean expanded) {
        this.context = context;
        this.index = index;
        this.expanded = expanded;
    }

    public final void onClick(View view) {
        AppUtils.showMessageDialog(this.context, this.index, this.expanded);
    }
}
