package app.input.step;

import action.queue.ActionQueue;

/** The step handler of a condition edit: its queue on OK, the fallback queue otherwise. */
public class DefaultStepHandler extends BaseStepHandler {

    public DefaultStepHandler(ActionQueue actionQueue, ActionQueue fallbackQueue) {
        super(actionQueue, fallbackQueue);
    }
}
