package app.core;

import app.data.Provider;
import app.ui2.TimedSessionController;

/**
 * Lists computed when asked for, chosen by kind: 1 is a run of the editor's active tasks by a
 * TimedSessionController.
 */
public final class TaskListSupplier implements Provider {
    public final int kind;
    public final Object source;

    public TaskListSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get2() {
        switch (kind) {
            case 1: {
                TimedSessionController owner = (TimedSessionController) source;
                return owner.sessionHost.convert(owner.view.getActiveTasks());
            }
            default:
                throw new IllegalStateException("no list of kind " + kind);
        }
    }
}
