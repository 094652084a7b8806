package stackops;

import app.util3.ObjectHelper;

/**
 * Runs the request programs the app's server calls are written as (app/loader3, app/util2): a
 * ProgramBuilder writes ops, and the runner executes them against the registry's services and gives
 * back a result to read (app.data.Provider / EvalResult). The runtime that gives the ops their
 * meaning is hidden outside the source tree and is not rebuilt here, so evaluate fails with a clear
 * exception; the app reaches the server through api.ApiService instead.
 */
public final class ScriptRunner {

    public final ExecutionContext context;

    public final ServiceRegistry registry;

    /** Appends the shared field sequences the builders embed in their programs. */
    public final ObjectHelper environment;

    public ScriptRunner(ExecutionContext context, ServiceRegistry registry, ObjectHelper environment) {
        this.context = context;
        this.registry = registry;
        this.environment = environment;
    }

    public Object evaluate(ProgramBuilder program) {
        throw new UnsupportedOperationException("The request program runtime (stackops) is not in the source tree: "
                + program.getClass().getName() + " cannot run");
    }
}
