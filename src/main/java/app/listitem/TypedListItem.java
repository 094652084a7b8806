/*
 * Text row that works exactly like TextListItem, including its primary and secondary text, but
 * reports view type 2 so it can use its own row layout.
 */
package app.listitem;

import app.capture.listener.ImageLoader;
import app.capture.listener.LogFormatter;
import app.model.ItemIndex;
import app.model5.Entity;

public final class TypedListItem
        extends TextListItem {

    public TypedListItem(long itemId, Entity item,
            ItemIndex current, ImageLoader primaryIcon, LogFormatter formatter) {
        super(itemId, item, current, primaryIcon, formatter);
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
