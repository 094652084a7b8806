package app.ui2;

import app.action.Action;
import app.attributes.ArgumentRecord;
import app.controller.Controller;
import app.data.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A run for an argument the editor registered: kinds 2 and 3 name one action by id, which is run
 * alone (kind 3 one of the macro's steps, found among them as the editor found it); kind 0 carries
 * the edited text, so the editor's active tasks are run as they now stand.
 */
public final class ResultSupplier implements Provider<Controller.Result> {
    public final TimedSessionController owner;
    public final int kind;
    public final ArgumentRecord record;

    public ResultSupplier(TimedSessionController owner, int kind, ArgumentRecord record) {
        this.owner = owner;
        this.kind = kind;
        this.record = record;
    }

    @Override
    public Controller.Result get2() {
        List<Action> tasks = record.kind == 3 ? owner.view.getListener().getChildren() : owner.view.getActiveTasks();
        if (record.kind == 0) {
            return owner.sessionHost.convert(tasks);
        }
        ArrayList<Action> named = new ArrayList<>();
        if (tasks != null) {
            for (Action action : tasks) {
                if (Objects.equals(action.getId(), record.text)) {
                    named.add(action);
                }
            }
        }
        return owner.sessionHost.convert(named);
    }
}
