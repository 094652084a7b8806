/*
 * Applies a replacement whose meaning depends on kind. Kind 0 treats list as a SpanRange and both
 * items as strings, writing each back as a normalized integer. Other kinds either swap one
 * Condition in a MutableItemList for another, or reset the list so it holds only the new
 * condition.
 */
package action.queue;

import app.capture.listener.Action;

import java.util.List;

import app.contract.MutableItemList;
import app.data2.SpanRange;
import app.model5.Condition;

public final class ReplaceItemAction implements Action
{
    public final int kind;
    public final Object list;
    public final Object oldItem;
    public final Object newItem;

    public ReplaceItemAction(Object list, Object oldItem, Object newItem, int kind)
    {
        this.kind = kind;
        this.list = list;
        this.oldItem = oldItem;
        this.newItem = newItem;
    }

    @Override
    public final void flush()
    {
        switch (kind) {
            case 0:
                SpanRange range = (SpanRange) this.list;

                try {
                    // The round trip normalizes the text: "007" becomes "7" and "+5" becomes "5".
                    // A value that is not a number, or not a String, throws and is swallowed,
                    // leaving that side unchanged. Each side is parsed separately, so one bad
                    // value does not block the other.
                    int from = Integer.parseInt((String) oldItem);
                    range.setBeforeValue(String.valueOf(from));
                } catch (Exception ignored) {
                }

                try {
                    int to = Integer.parseInt((String) newItem);
                    range.setAfterValue(String.valueOf(to));
                } catch (Exception ignored) {
                }
                return;
            default:
                Condition cNew = (Condition) this.newItem;
                Condition cOld = (Condition) this.oldItem;
                MutableItemList list = (MutableItemList) this.list;

                // When cOld is the very same object as the list, the list is emptied and cNew
                // becomes its only item; otherwise the list is searched by identity.
                if (cOld != list) {
                    List<Condition> items = list.getItems();
                    for (int i = 0; i < items.size(); i++) {
                        // Only the first identical entry is replaced. cNew takes over cOld's id
                        // after it is in place. No match leaves the list unchanged.
                        if (items.get(i) == cOld) {
                            items.set(i, cNew);
                            cNew.transferIdFrom(cOld);
                            return;
                        }
                    }
                    // No identical entry was found, so the list stays as it was.
                    return;
                }
                List<Condition> items = list.getItems();
                // The list is cleared first so that cNew ends up as its single entry.
                items.clear();
                list.add(cNew);
            }
        }
    }
