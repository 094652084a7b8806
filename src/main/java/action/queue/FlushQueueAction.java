/*
 * Wraps an ActionQueue as a single Action, so that one flush runs the whole queue through
 * flushAll; with a null queue, flush does nothing.
 */
package action.queue;

import app.capture.listener.Action;

public final class FlushQueueAction implements Action
{
    public final ActionQueue queue;

    public FlushQueueAction(ActionQueue queue)
    {
        this.queue = queue;
    }

    @Override
    public final void flush()
    {
        if (this.queue != null) {
            this.queue.flushAll();
        }
    }
}
