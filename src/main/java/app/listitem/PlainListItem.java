/*
 * Row item whose value is a plain text string; release only signals a change.
 */
package app.listitem;

import app.model3.RowItem;

public final class PlainListItem
        extends RowItem {
    public String text;

    @Override
    public final Object getValue() {
        return text;
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
