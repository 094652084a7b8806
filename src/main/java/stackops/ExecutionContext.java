package stackops;

/**
 * The state one ScriptRunner keeps between the programs it runs. Its contents belong to the hidden
 * program runtime (see ScriptRunner); the app only creates one per runner.
 */
public final class ExecutionContext {
}
