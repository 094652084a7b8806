package app.scripting;

import app.parse.core.Bindable;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.strings.StringLookup;

/**
 * A script stopwatch. startTime is when the running period began (-1 before the first start),
 * pausedAt when it was stopped (-1 while running), accumulated the milliseconds banked by earlier
 * periods; EntryCache keeps its entries as stopwatches and changes these fields the same way.
 */
public final class Stopwatch extends ScriptElement {
    public long startTime = -1L;
    public long pausedAt = -1L;
    public long accumulated;

    public boolean isRunning() {
        return startTime != -1L && pausedAt == -1L;
    }

    /** Banked time plus the running period, if one runs. */
    public long elapsedMillis() {
        return isRunning() ? accumulated + System.currentTimeMillis() - startTime : accumulated;
    }

    public void start() {
        if (isRunning()) return;
        pausedAt = -1L;
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        if (!isRunning()) return;
        long now = pausedAt = System.currentTimeMillis();
        accumulated = now - startTime + accumulated;
    }

    public void reset() {
        startTime = -1L;
        pausedAt = -1L;
        accumulated = 0L;
    }

    /** The type scripts call to make a stopwatch; a new one stands still at zero. */
    public static final class StopwatchConstructor extends NamedFunctionBase {
        public StopwatchConstructor(String name, StringLookup names) {
            super(name, names);
        }

        @Override
        public Object call(Interpreter interpreter, Object[] args, Token token) {
            Stopwatch stopwatch = new Stopwatch();
            stopwatch.session = interpreter.getRegistry();
            stopwatch.handler = this;
            return stopwatch;
        }
    }

    public static final class StartFunction extends ValueWrapper<Stopwatch> {
        public StartFunction(String name, Object stopwatch) { super(name, stopwatch); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            value.start();
            return value;
        }
        @Override public Bindable bind(Frame frame) { return new StartFunction(name, frame); }
    }

    public static final class StopFunction extends ValueWrapper<Stopwatch> {
        public StopFunction(String name, Object stopwatch) { super(name, stopwatch); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            value.stop();
            return value;
        }
        @Override public Bindable bind(Frame frame) { return new StopFunction(name, frame); }
    }

    public static final class ResetFunction extends ValueWrapper<Stopwatch> {
        public ResetFunction(String name, Object stopwatch) { super(name, stopwatch); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            value.reset();
            return value;
        }
        @Override public Bindable bind(Frame frame) { return new ResetFunction(name, frame); }
    }

    /** Zero and run again. */
    public static final class RestartFunction extends ValueWrapper<Stopwatch> {
        public RestartFunction(String name, Object stopwatch) { super(name, stopwatch); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            value.reset();
            value.start();
            return value;
        }
        @Override public Bindable bind(Frame frame) { return new RestartFunction(name, frame); }
    }

    /** Elapsed milliseconds, as a script number. */
    public static final class ElapsedFunction extends ValueWrapper<Stopwatch> {
        public ElapsedFunction(String name, Object stopwatch) { super(name, stopwatch); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            return (double) value.elapsedMillis();
        }
        @Override public Bindable bind(Frame frame) { return new ElapsedFunction(name, frame); }
    }

    /** Whether more milliseconds than the first argument have elapsed. */
    public static final class ElapsedAboveFunction extends ValueWrapper<Stopwatch> {
        public ElapsedAboveFunction(String name, Object stopwatch) { super(name, stopwatch); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            if (args.length == 0) {
                interpreter.errors.fail(token, 22, "1");
                throw null;
            }
            return value.elapsedMillis() > MessageFormat.toNumber(args[0], token, 1, interpreter);
        }
        @Override public Bindable bind(Frame frame) { return new ElapsedAboveFunction(name, frame); }
    }

    public static final class IsRunningFunction extends ValueWrapper<Stopwatch> {
        public IsRunningFunction(String name, Object stopwatch) { super(name, stopwatch); }
        @Override public Object call(Interpreter interpreter, Object[] args, Token token) {
            return value.isRunning();
        }
        @Override public Bindable bind(Frame frame) { return new IsRunningFunction(name, frame); }
    }
}
