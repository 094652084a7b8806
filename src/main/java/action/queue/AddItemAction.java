/*
 * Inserts one item into an ItemList when flushed, so the change can be queued and applied later.
 */
package action.queue;

import app.contract.ItemList;

public final class AddItemAction<T extends app.model5.Action> implements app.capture.listener.Action
{
    public final ItemList<T> list;
    public final int index;
    public final T item;

    public AddItemAction(ItemList<T> list2, int index2, T item2)
    {
        list=list2;
        index=index2;
        item=item2;
    }

    @Override
    public final void flush()
    {
        // A negative index appends through add; any other index goes to tryInsertAt. For example,
        // -1 appends and 0 targets the front.
        if (index < 0) {
            list.add(item);
        } else {
            list.tryInsertAt(index, item);
        }
    }
}
