package app.input.step;

import action.queue.ActionQueue;
import app.contract.RawItemList;
import app.model5.Action;
import app.settings.model.ItemList;

/**
 * The step handler of an action edit: the action (inside its new group, or in place of the one it
 * replaces) is put into the list when the edit screen returns OK, and dropped otherwise.
 */
public final class CompletionStepHandler extends BaseStepHandler {
    public final RawItemList list;
    public final ItemList group;
    public final Action action;
    public final boolean replacing;

    public CompletionStepHandler(RawItemList list, ItemList group, Action action, ActionQueue actionQueue, boolean replacing) {
        super(actionQueue, null);
        this.list = list;
        this.group = group;
        this.action = action;
        this.replacing = replacing;
    }
}
