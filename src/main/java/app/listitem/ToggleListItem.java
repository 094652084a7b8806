/*
 * Row item that wraps a value range as its value; a null argument leaves toggle null, and release
 * only signals a change.
 */
package app.listitem;

import app.match.ValueRange;
import app.model3.RowItem;

public final class ToggleListItem
        extends RowItem {

    public ValueRange toggle;

    public ToggleListItem(ValueRange range) {
        if (range != null)
            toggle = range;
    }

    @Override
    public final Object getValue() {
        return toggle;
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
