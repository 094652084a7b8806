/*
 * Adapter whose rows come from the factory's layout wrapper, with the value of each added row also
 * copied into an optional list of ValueRange items that is kept in step with the holders.
 */
package app.adapter;

import app.match.ValueRange;
import app.model3.RowItem;
import app.nodes.NodeFactory;

import java.util.List;

public final class EmptyItemAdapter extends BaseItemAdapter {
    public final NodeFactory callback2;
    public List<ValueRange> items;

    public EmptyItemAdapter(NodeFactory nodeFactory) {
        this.callback2 = nodeFactory;
    }

    @Override
    public final boolean isEmpty() {
        return this.holders.size() <= 0;
    }

    @Override
    public final RowItem createHolder(Object value) {
        return this.callback2.createLayoutWrapper(null);
    }

    @Override
    public final void onItemAdded(RowItem rowItem) {
        if (this.items == null) {
            return;
        }

        // The cast assumes rows made by createLayoutWrapper carry a ValueRange value.
        this.items.add((ValueRange) rowItem.getValue());
    }

    @Override
    public final void removeLastItem() {
        if (this.isEmpty()) {
            return;
        }

        // The count is taken before removal, and items is trimmed only when it had exactly as many
        // entries as holders: 3 holders and 3 items leaves 2 of each, while 3 holders and 2 items
        // leaves items alone.
        int holderCount = this.getHolders().size();
        this.getHolders().remove(holderCount - 1);
        if (this.items != null && this.items.size() == holderCount) {
            this.items.remove(holderCount - 1);
        }

        this.notifyChanged();
    }
}
