package app.ui2;

import app.api2.UserSessionApi;
import app.capture.listener.WindowHost;
import app.check.IntegrityCheck;
import app.nodes.ActionRunner;

/**
 * What an action picked in the overlay's action menu passes through to reach the macro: the
 * session that holds the macro, the runner and the filler of new actions, the integrity check
 * and the overlay's window host. The node resolver, the task runner and the delegate reference
 * that the component factory hands in are kept as given; their classes are not in the tree yet.
 */
public final class ActionPipeline {
    public final UserSessionApi session;
    public final ActionRunner runner;
    public final StateFiller filler;
    public final Object nodeResolver;
    public final IntegrityCheck integrityCheck;
    public final Object taskRunner;
    public final WindowHost windowHost;
    public final Object delegate;

    public ActionPipeline(UserSessionApi session, ActionRunner runner, StateFiller filler, Object nodeResolver,
                          IntegrityCheck integrityCheck, Object taskRunner, WindowHost windowHost, Object delegate) {
        this.session = session;
        this.runner = runner;
        this.filler = filler;
        this.nodeResolver = nodeResolver;
        this.integrityCheck = integrityCheck;
        this.taskRunner = taskRunner;
        this.windowHost = windowHost;
        this.delegate = delegate;
    }
}
