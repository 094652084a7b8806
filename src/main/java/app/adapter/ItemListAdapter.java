/*
 * Adapter that shows a list of function arguments, one ImageListItem row per argument, and keeps
 * the argument list and the rows parallel by index. setItems replaces both from a List. appendItem
 * adds to the end of each through onItemAdded, and removeLastItem drops the last of each.
 */
package app.adapter;

import app.detail.FunctionCondition;
import app.listitem.ImageListItem;
import app.match.FunctionArgument;
import app.model3.RowItem;
import app.nodes.NodeFactory;

import java.util.List;

public final class ItemListAdapter extends BaseItemAdapter {
    public final NodeFactory callback2;

    public List<FunctionArgument> functionsParam;

    public FunctionCondition callback3;

    public ItemListAdapter(NodeFactory nodeFactory) {
        callback2 = nodeFactory;
    }

    public final void setItems(Object value) {
        // Anything other than a List, including null, leaves the current rows and arguments
        // untouched.
        if (!(value instanceof List)) {
            return;
        }
        // The list is kept by reference, so later adds and removes here also change the list the
        // caller passed in.
        this.functionsParam = (List<FunctionArgument>) value;
        getHolders().clear();
        for (FunctionArgument argument : functionsParam) {
            getHolders().add(createHolder(argument));
        }
        this.notifyChanged();
    }

    @Override
    public final boolean isEmpty() {
        return this.holders.size() <= 0;
    }

    @Override
    public final RowItem createHolder(Object value) {
        final FunctionArgument functionsParam = (FunctionArgument) value;
        final ImageListItem imageListItem = this.callback2.wrapAction(functionsParam);

        // Each new row takes whatever callback3 holds at that moment, so callback3 must be set
        // before setItems or appendItem for rows to get it.
        imageListItem.settings = this.callback3;
        return imageListItem;
    }

    @Override
    public final void onItemAdded(RowItem rowItem) {
        if (this.functionsParam == null) {
            // Appending before setItems has supplied a list fails here, after the row was already
            // added to the holders.
            throw new RuntimeException("Cannot be null Argument list");
        } else {
            this.functionsParam.add((FunctionArgument) rowItem.getValue());
        }
    }

    @Override
    public final void removeLastItem() {
        if (this.isEmpty()) {
            return;
        }

        this.getHolders().remove(this.getHolders().size() - 1);
        // Relies on functionsParam being non-null whenever rows exist, which holds when the rows
        // came from setItems.
        this.functionsParam.remove(functionsParam.size() - 1);

        this.notifyChanged();
    }
}
