/*
 * Holds actions in two FIFO lists and runs them as one batch: flushAll runs every deferred action
 * in insertion order, then every immediate one, and only then empties both lists. The copy
 * constructor builds new lists from the other queue's contents, so adding to or clearing the copy
 * leaves the source lists as they were.
 */
package action.queue;

import app.capture.listener.Action;

import java.util.LinkedList;

public final class ActionQueue
{
    public final LinkedList<Action> deferred;
    public final LinkedList<Action> immediate;

    public ActionQueue()
    {
        deferred = new LinkedList<>();
        immediate = new LinkedList<>();
    }

    public ActionQueue(ActionQueue other)
    {
        deferred=new LinkedList<>(other.deferred);
        immediate = new LinkedList<>(other.immediate);
    }

    public final void enqueue(Action r)
    {
        // Null is dropped here; enqueueImmediate has no such check, so null entries are instead
        // skipped when flushAll runs.
        if (r == null) {
            return;
        }
        deferred.addLast(r);
    }

    public final void enqueueImmediate(Action r)
    {
        immediate.addLast(r);
    }

    public final void flushAll()
    {
        LinkedList<Action> actions=deferred;
        for (Action action:actions)
        {
            if (action != null) {
                action.flush();
            }
        }
        actions=immediate;
        for
        (
            Action action:actions)
        {
            if (action != null) {
                action.flush();
            }
        }

        // Both lists are cleared only after both passes finish, so if any action throws, neither
        // list is emptied.
        deferred.clear();
        immediate.clear();
    }
}
