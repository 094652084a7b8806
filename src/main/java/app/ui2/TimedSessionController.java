package app.ui2;

import app.actions.ActionConsumer;
import app.api2.UserSessionApi;
import app.controller.Controller;
import app.data.Provider;
import app.query.builder.ModelPair;
import app.task.TaskDispatcher;

import java.util.List;

/**
 * Test-runs what the macro editor points at: the chosen state, tasks or registered arguments are
 * turned into a run by the session host and started through the session launcher, which hands
 * the run's result back here. A change of the editor's session runs the last choice again.
 */
public final class TimedSessionController {

    /** Turns a list of actions into a finished run and reports its outcome. */
    public interface Host {
        Controller.Result convert(List actions);
    }

    public final UserSessionApi view;
    public final SessionLauncher launcher;
    public final Host sessionHost;
    /** The last run started, run again when the session changes. */
    public Provider<Controller.Result> current;
    /** The outcome of the last finished run; null while none has finished. */
    public Controller.Result result;

    public TimedSessionController(UserSessionApi view, SessionLauncher launcher, Host sessionHost) {
        this.view = view;
        this.launcher = launcher;
        this.sessionHost = sessionHost;
        launcher.resultCallback = new ActionConsumer(9, this);
        view.fetchByFilter(new StateConsumer(this, 0));
        view.fetchByKey(new StateConsumer(this, 2));
        view.executeRequest(new TaskDispatcher(14, this));
    }

    /** Nothing can run without a macro open in the editor. */
    public boolean isUnavailable() {
        return view.getSession() == null;
    }

    public void beginSession(Provider<Controller.Result> run) {
        current = run;
        result = null;
        launcher.connect(view, run);
    }

    public void restartSession(ModelPair session) {
        Provider<Controller.Result> last = current;
        if (last != null && !isUnavailable()) {
            beginSession(last);
        }
    }

    public void applyResult(Controller.Result result) {
        this.result = result;
    }
}
