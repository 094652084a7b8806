package action.queue;

import app.capture.listener.Action;

import java.util.List;

import app.contract.RawItemList;
import app.model5.ActionList;
import app.model5.ActionNode;
import app.model5.Entity;
import app.util2.NodeUtils;

public final class ReplaceTabAction<T extends ActionNode> implements Action
{
    public final RawItemList graph;
    public final T oldTab;
    public final T newTab;

    public ReplaceTabAction(RawItemList graph0, ActionNode oldTab, ActionNode newTab)
    {
        this.graph = graph0;
        // Unchecked casts. A wrong type surfaces only where the fields are used as T.
        this.oldTab = (T) oldTab;
        this.newTab = (T) newTab;
    }

    @Override
    public final void flush()
    {
        RawItemList actions=graph;
        List<ActionNode> rootActions=actions.getItems();

        for(ActionNode rootAction:rootActions)
        {
            ActionList actionList = NodeUtils.castToRoot(rootAction);
            // Roots that are not action lists are skipped.
            if(actionList==null)
                continue;

            List actionListItems=actionList.getItems();
            for (int i = 0; i < actionListItems.size(); i++)
            {
                ActionNode item = (ActionNode) actionListItems.get(i);
                // Matched by identity. Only the first match per list is replaced, but every root
                // list is searched. The new tab copies the old tab's state after insertion.
                if (item==oldTab)
                {
                    Entity completeTab=newTab;
                    actionListItems.set(i,completeTab);
                    completeTab.copyFrom(oldTab);
                    break;
                }
            }
        }
    }
}
