/*
 * Holds a return action for a detail screen. onItemLoaded keeps type-21 actions and getItem
 * returns the held one. The title is always empty, and onDone does nothing, so the held action
 * stays after done.
 */
package app.detail;

import app.screen.ErrorView;
import app.action.Action;
import app.action.ReturnAction;
import app.model3.ItemScreen;

public final class ValueLabelViewModel extends ItemScreen {
    public ReturnAction value;

    public ValueLabelViewModel(ErrorView errors) {
        super(errors);
    }

    @Override
    public void onDone() {
    }

    @Override
    public Action getItem() {
        return this.value;
    }

    @Override
    public CharSequence getItemTitleText() {
        return "";
    }

    @Override
    public void onItemLoaded(Action action) {
        // 21: return node
        if (action.getType() != 21) return;
        this.value = (ReturnAction) action;
    }
}
