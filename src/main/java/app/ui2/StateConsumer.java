/*
 * Routes values to a TimedSessionController according to the kind fixed at construction. Kind 0
 * ignores its argument and picks a supplier to start a session with from the controller's view
 * state. Kind 1 passes a Controller.Result to applyResult. Any other kind starts a session from an
 * ArgumentRecord, based on that record's own kind. Both session-starting branches do nothing while
 * the controller reports itself unavailable.
 */
package app.ui2;

import app.api2.UserSessionApi;
import app.attributes.ArgumentRecord;
import app.controller.Controller;
import app.core.TaskListSupplier;
import app.util4.ThrowingConsumer;

public final class StateConsumer implements ThrowingConsumer {
    public final TimedSessionController owner;

    public final int kind;

    public StateConsumer(TimedSessionController timedSessionController, int kind) {
        this.kind = kind;
        this.owner = timedSessionController;
    }

    @Override // app.util4.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TimedSessionController timedSessionController = this.owner;
                if (timedSessionController.isUnavailable()) {
                    return;
                }
                UserSessionApi view = timedSessionController.view;
                // The order of checks decides the supplier. A ready view starts ListSupplier(0),
                // and only when it has a request builder. Otherwise non-empty active tasks win
                // over a sync state, and ListSupplier(1) is the last fallback.
                if (view.isReady()) {
                    if (view.getRequestBuilder() != null) {
                        timedSessionController.beginSession(new ListSupplier(timedSessionController, 0));
                        return;
                    }
                    return;
                }
                if (view.getActiveTasks() != null && view.getActiveTasks().size() > 0) {
                    timedSessionController.beginSession(new TaskListSupplier(1, timedSessionController));
                    return;
                }
                if (view.getSyncState() != null) {
                    timedSessionController.beginSession(new ValueSupplier(0, timedSessionController));
                    return;
                } else {
                    timedSessionController.beginSession(new ListSupplier(timedSessionController, 1));
                    return;
                }
            case 1:
                // The cast assumes the argument is a Controller.Result; any other type throws
                // ClassCastException.
                Controller.Result result = (Controller.Result) obj;
                this.owner.applyResult(result);
                return;
            default:
                ArgumentRecord element = (ArgumentRecord) obj;
                TimedSessionController controller = this.owner;
                if (controller.isUnavailable()) {
                    return;
                }
                int recordKind = element.kind;
                // Record kinds 0, 2 and 3 share a ResultSupplier, and kind 1 defers conversion of
                // its children through LazyValueSupplier. Other record kinds start nothing.
                if (recordKind == 0 || recordKind == 2 || recordKind == 3) {
                    controller.beginSession(new ResultSupplier(controller, 0, element));
                } else if (recordKind == 1) {
                    controller.beginSession(new LazyValueSupplier(controller, element));
                }
                return;
        }
    }
}
