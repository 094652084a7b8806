/*
 * Base row for entity-backed list entries. The constructor records the entity, its ItemIndex and
 * two type flags, and the entity's hash code serves as the row's stable id.
 */
package app.listitem;

import app.model.ItemIndex;
import app.model3.RowItem;
import app.model5.Action;
import app.model5.Condition;
import app.model5.Entity;
import tags.ItemTag;

import java.util.Objects;

public abstract class BaseListItem
        extends RowItem {

    public final boolean isLink;
    public final boolean isEntry;
    public final Entity data;

    public final ItemTag rowCache = new ItemTag();
    public final ItemIndex source;


    public BaseListItem(long itemId, Entity item, ItemIndex source) {
        timestamp = itemId;
        this.source = source;
        // A null entity fails here, after timestamp and source are set but before data and the
        // type flags are.
        Objects.requireNonNull(item);
        this.isEntry = item instanceof Action;
        this.isLink = item instanceof Condition;
        this.data = item;
    }


    public Entity getData() {
        return data;
    }

    @Override
    public final long getStableId() {
        // Rows over entities with equal hash codes share a stable id.
        return data.hashCode();
    }

    @Override
    public Object getValue() {
        return getData();
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
