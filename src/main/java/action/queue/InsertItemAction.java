/*
 * Inserts one Condition into a MutableItemList when flushed; it follows the same index rule as
 * AddItemAction but is fixed to Condition items.
 */
package action.queue;

import app.contract.MutableItemList;
import app.model5.Condition;

public final class InsertItemAction implements app.capture.listener.Action
{
    public final MutableItemList list;
    public final int index;
    public final Condition item;

    public InsertItemAction(MutableItemList list2, int index2, Condition item2)
    {
        list=list2;
        index=index2;
        item=item2;
    }

    @Override
    public final void flush()
    {
        // A negative index appends through add, and anything else goes to tryInsertAt; for
        // example, -1 appends and 2 targets position two.
        if (index < 0) {
            list.add(item);
        } else {
            list.tryInsertAt(index, item);
        }
    }
}
