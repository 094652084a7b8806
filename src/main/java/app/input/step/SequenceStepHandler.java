package app.input.step;

import action.queue.ActionQueue;
import app.attributes.BundleHolder;
import app.attributes.TypedBundle;
import app.model.RequestSession;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition edit that opens more screens after the first one: each OK result sends the next
 * screen of the sequence on the same session, and the last OK runs the queued edits.
 */
public final class SequenceStepHandler extends DefaultStepHandler {
    public final List<TypedBundle> next;

    public SequenceStepHandler(ActionQueue actionQueue, ActionQueue fallbackQueue, List<TypedBundle> next) {
        super(actionQueue, fallbackQueue);
        this.next = new ArrayList<>(next);
    }

    @Override
    public void onOk(int requestCode, BundleHolder result, RequestSession session) {
        if (!next.isEmpty() && session != null && session.started) {
            TypedBundle screen = next.remove(0);
            session.send(screen.type, screen.attributes);
            return;
        }
        super.onOk(requestCode, result, session);
    }
}
