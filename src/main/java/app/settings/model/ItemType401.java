package app.settings.model;

import app.model5.DelayedAction;

/** The step of type 401: a wait-timed step with nothing of its own. */
public class ItemType401 extends DelayedAction {

    @Override
    public int defaultActionType() {
        return 401;
    }
}
