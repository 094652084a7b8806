/*
 * Entity row that carries an icon loader and a formatter for its icon. It reports view type 3, so
 * the list can give it a layout apart from the other entity rows (text 0, link 1, typed 2).
 */
package app.listitem;

import app.capture.listener.ImageLoader;
import app.capture.listener.LogFormatter;
import app.model.ItemIndex;
import app.notes.TextLineItem;

public final class IconListItem
        extends BaseListItem {

    public final ImageLoader icon;
    public final LogFormatter iconFormatter;

    public IconListItem(long itemId, TextLineItem item,
            ItemIndex src, ImageLoader icon, LogFormatter iconFormatter) {
        super(itemId, item, src);
        this.icon = icon;
        this.iconFormatter = iconFormatter;
    }

    @Override
    public final int getViewType() {
        return 3;
    }
}
