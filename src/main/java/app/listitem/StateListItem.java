/*
 * Row item that pairs a fixed position and label with a mutable ItemState, which is its value.
 * Unlike the other row types here, its release does nothing and sends no change notification.
 */
package app.listitem;

import app.model3.RowItem;
import state.ItemState;

public class StateListItem
        extends RowItem {

    public ItemState state;
    public final String label;
    public final int position;

    public StateListItem(int position, String label) {
        this.position = position;
        this.label = label;
    }

    @Override
    public Object getValue() {
        return state;
    }

    @Override
    public final void release() {
        // No changes managed for this
    }
}
