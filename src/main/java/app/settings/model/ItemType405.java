package app.settings.model;

import app.model5.DelayedAction;

/** The step of type 405: a wait-timed step with nothing of its own. */
public class ItemType405 extends DelayedAction {

    @Override
    public int defaultActionType() {
        return 405;
    }
}
