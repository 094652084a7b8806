/*
 * Header or separator row holding a title that is never null after construction. It reports view
 * type 2 for compact rows, otherwise 0 for headers and 1 for plain titles.
 */
package app.listitem;

import app.model3.RowItem;

public final class TitleListItem
        extends RowItem {

    public String title;

    public final boolean isHeader;
    public final boolean isCompact;

    public TitleListItem(String title, boolean asHeader, boolean asSeparated) {
        this.isHeader = asHeader;
        this.isCompact = asSeparated;
        if (title == null) {
            this.title = "";
            notifyChange();
        }
        else {
            this.title = title;
            notifyChange();
        }
    }

    @Override
    public final int getViewType() {
        // isCompact takes priority over isHeader, so a row built with both flags true still gets
        // type 2.
        if (isCompact)
            return 2;
        return isHeader ? 0 : 1;
    }

    @Override
    public final Object getValue() {
        return title;
    }

    @Override
    public final void release() {
        // If title was set to null after construction, release restores the empty string; in both
        // branches it notifies observers.
        if (title == null) {
            this.title = "";
            notifyChange();
        }
        else {
            this.title = title;
            notifyChange();
        }
    }
}
