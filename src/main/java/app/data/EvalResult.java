package app.data;

/** The result of running a request program (stackops.ScriptRunner.evaluate): a Provider read with get2(). */
public interface EvalResult<R> extends Provider<R> {
}
