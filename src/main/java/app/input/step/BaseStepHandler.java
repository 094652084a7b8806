package app.input.step;

import action.queue.ActionQueue;
import app.attributes.BundleHolder;
import app.capture.listener.Action;
import app.model.RequestSession;
import app.steps.Step;
import app.steps.StepListener;

import java.util.HashMap;
import java.util.Map;

/**
 * What a request session does with the results of the screens it opened: each result goes to the
 * step registered under its request code (RequestRouter adds them), whose action is queued; an OK
 * result (1) then runs the queue, and a session that stops without one runs the fallback queue.
 */
public abstract class BaseStepHandler implements StepListener {
    public static final int RESULT_OK = 1;

    public final Map<Integer, Step> steps = new HashMap<>();
    public final ActionQueue actionQueue;
    public final ActionQueue fallbackQueue;
    public boolean finished;

    public BaseStepHandler(ActionQueue actionQueue, ActionQueue fallbackQueue) {
        this.actionQueue = actionQueue;
        this.fallbackQueue = fallbackQueue;
    }

    @Override
    public Map<Integer, Step> getSteps() {
        return steps;
    }

    public void addStep(int requestCode, Step step) {
        steps.put(requestCode, step);
    }

    /** A result of request requestCode with result code status, reported by the session. */
    public void dispatch(int requestCode, int status, BundleHolder result, RequestSession session) {
        if (finished) {
            return;
        }
        Step step = steps.get(requestCode);
        if (step != null && result != null && status == RESULT_OK) {
            Action action = step.createAction(requestCode, status, result);
            if (action != null && actionQueue != null) {
                actionQueue.enqueue(action);
            }
        }
        if (status == RESULT_OK) {
            onOk(requestCode, result, session);
        } else {
            finish(session, false);
        }
    }

    /** An OK result: runs the queued edits and ends the session. */
    public void onOk(int requestCode, BundleHolder result, RequestSession session) {
        finish(session, true);
    }

    public void finish(RequestSession session, boolean ok) {
        finished = true;
        if (session != null && session.started) {
            session.stop();
        }
        ActionQueue queue = ok ? actionQueue : fallbackQueue;
        if (queue != null) {
            queue.flushAll();
        }
    }
}
