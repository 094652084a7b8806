package app.ui2;

import action.queue.ActionQueue;
import app.contract.RawItemList;
import app.model5.Action;
import app.model5.ValueAction;

/**
 * Command 10 of RequestSender.sendCommand: the value picked from the target's list goes into the
 * list at the command's position (or in place of the node it replaces), completed locally
 * (request type 200).
 */
public final class ResponseEventListener implements RequestSender.Callback {
    public final RequestSender sender;
    public final String requestId;
    public final RawItemList list;
    public final int position;
    public final Action replaced;
    public final ActionQueue queue;

    public ResponseEventListener(RequestSender sender, String requestId, RawItemList list, int position, Action replaced, ActionQueue queue) {
        this.sender = sender;
        this.requestId = requestId;
        this.list = list;
        this.position = position;
        this.replaced = replaced;
        this.queue = queue;
    }

    @Override
    public void onResult(ValueAction value) {
        sender.sendAction(requestId, 200, value, list, position, replaced, queue);
    }
}
