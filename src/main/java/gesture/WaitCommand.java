package gesture;

import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;

/**
 * The wait built-in that generated macros call between actions: sleeps the given milliseconds,
 * ending early once the run is asked to stop.
 */
public final class WaitCommand extends GestureCommand {
    public WaitCommand(String name) {
        super(name);
    }

    @Override
    public Object call(Interpreter interpreter, Object[] args, Token token) {
        if (args.length == 0) {
            interpreter.errors.fail(token, 22, "1");
            throw null;
        }
        interpreter.sleepUnlessStopped(MessageFormat.toInt(args[0], token, 1, interpreter));
        return null;
    }
}
