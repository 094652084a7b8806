/*
 * Row item that wraps a form element as its value; release only signals a change to observers.
 */
package app.listitem;

import app.model3.RowItem;
import formelement.BaseElement;

public final class CollectionListItem
        extends RowItem {

    public BaseElement collection;

    @Override
    public final Object getValue() {
        return collection;
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
