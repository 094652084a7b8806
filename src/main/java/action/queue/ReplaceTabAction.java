/*
 * Swaps one tab object for another inside every ActionList reachable from the graph's root items,
 * matching by identity and keeping each list's order and size.
 */
package action.queue;

import app.capture.listener.Action;

import java.util.List;

import app.contract.RawItemList;
import app.model5.ActionList;
import app.model5.Entity;
import app.util2.NodeUtils;

public final class ReplaceTabAction<T extends app.model5.Action> implements Action
{
    public final RawItemList graph;
    public final T oldTab;
    public final T newTab;

    /**
     * Both tabs are cast to T without a check; the constructor accepts any app.model5.Action.
     */
    public ReplaceTabAction(RawItemList graph0, app.model5.Action oldTab, app.model5.Action newTab)
    {
        this.graph = graph0;
        this.oldTab = (T) oldTab;
        this.newTab = (T) newTab;
    }

    @Override
    public final void flush()
    {
        RawItemList actions=graph;
        List<app.model5.Action> rootActions=actions.getItems();

        for(app.model5.Action rootAction:rootActions)
        {
            // Roots for which castToRoot returns null are skipped.
            ActionList actionList = NodeUtils.castToRoot(rootAction);
            if(actionList==null)
                continue;

            // The inner list is untyped, so each element is cast to app.model5.Action before the
            // identity test.
            List actionListItems=actionList.getItems();
            for (int i = 0; i < actionListItems.size(); i++)
            {
                app.model5.Action item = (app.model5.Action) actionListItems.get(i);
                // Matched by identity. Only the first match per list is replaced, but every root
                // list is searched. The new tab takes over the old tab's id after insertion.
                if (item==oldTab)
                {
                    Entity completeTab=newTab;
                    actionListItems.set(i,completeTab);
                    completeTab.transferIdFrom(oldTab);
                    break;
                }
            }
        }
    }
}
