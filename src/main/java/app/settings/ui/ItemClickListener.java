/*
 * Forwards a click to the held screen, cast to SelectableController, by calling selectItem with
 * the item's title and visible flag; a null screen makes the click do nothing.
 */
package app.settings.ui;

import app.base.SelectableController;
import app.model.ItemConfig;
import app.model3.ScreenBase;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ScreenBase callback;
    public final ItemConfig item;

    public ItemClickListener(ScreenBase callback2, ItemConfig itemConfig) {
        this.callback = callback2;
        this.item = itemConfig;
    }

    @Override
    public final void onClick(View view) {
        ScreenBase activityCallback = this.callback;
        if (activityCallback != null) {
            ((SelectableController) activityCallback).selectItem(this.item.title, this.item.visible);
        }
    }
}
