package app.input.step;

import action.queue.ActionQueue;

/** The step handler of a paged list's request (RequestRouter.createRequestWrapper). */
public final class FinishStepHandler extends BaseStepHandler {
    public final Object node;

    public FinishStepHandler(Object node, ActionQueue actionQueue, ActionQueue fallbackQueue) {
        super(actionQueue, fallbackQueue);
        this.node = node;
    }
}
