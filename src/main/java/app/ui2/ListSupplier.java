package app.ui2;

import app.controller.Controller;
import app.data.Provider;
import model.CountedLabeledItems;

/**
 * A run of a list of the editor: kind 0 the entries of its request builder, any other kind the
 * tasks it holds pending.
 */
public final class ListSupplier implements Provider<Controller.Result> {
    public final TimedSessionController owner;
    public final int kind;

    public ListSupplier(TimedSessionController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Controller.Result get2() {
        if (kind == 0) {
            CountedLabeledItems request = owner.view.getRequestBuilder();
            return owner.sessionHost.convert(request.entries);
        }
        return owner.sessionHost.convert(owner.view.getPendingTasks());
    }
}
