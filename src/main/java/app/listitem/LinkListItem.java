/*
 * Entity row for a condition, with view type 1. getData and getValue cast the stored entity to
 * CompositeNode, so the condition passed in must also be a CompositeNode or those calls throw
 * ClassCastException.
 */
package app.listitem;

import app.data.DeviceInfo;
import app.model.ItemIndex;
import app.model5.Condition;
import app.model5.Entity;
import app.tree.CompositeNode;

public final class LinkListItem
        extends BaseListItem {

    public final DeviceInfo linkData;

    public LinkListItem(long id, Condition item, ItemIndex current, DeviceInfo linkData) {
        super(id, item, current);
        this.linkData = linkData;
    }

    @Override
    public final Entity getData() {
        return (CompositeNode) data;
    }


    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final Object getValue() {
        return (CompositeNode) data;
    }
}
