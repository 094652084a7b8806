package app.settings.model;

import app.model5.DelayedAction;

/** The step of type 406: a wait-timed step with nothing of its own. */
public class ItemType406 extends DelayedAction {

    @Override
    public int defaultActionType() {
        return 406;
    }
}
