package app.settings.model;

import app.model5.DelayedAction;

/** The step of type 402: a wait-timed step with nothing of its own. */
public class ItemType402 extends DelayedAction {

    @Override
    public int defaultActionType() {
        return 402;
    }
}
