/*
 * Drives a script from source text to a runnable top-level function and controls it while it runs.
 * compile resets the lexer, scans tokens, hands them to the parser and returns null if the
 * reporter holds any entries after either stage. execute runs two resolution passes over the
 * parsed nodes, evaluator first and then executor on the global scope the first pass leaves, and
 * packages the nodes, initializers and frame size in a MainFunction. Pause, resume, stop and abort
 * share the three volatile flags written by setState and the lock monitor, and waitIfPaused is the
 * checkpoint where the running thread blocks or unwinds.
 */
package app.parse.core;

import app.billing.StringTable;
import app.output.ScriptOutput;
import runtime.FrameStack;
import app.script.ArrayValue;
import app.script.DefaultTypeRegistry;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Interpreter2 implements Node3.ExprVisitor<Object>, Node.NodeVisitor<Object> {
    /**
     * First resolution pass in execute; its scope list, loop flags and current scope are reset on
     * every call.
     */
    public ScopeResolver evaluator;
    /**
     * Second pass in execute, walked over the same nodes starting from the scope the first pass
     * leaves.
     */
    public ScopeResolver2 executor;
    /**
     * Frame stack that reset2 empties, allocating 128 slots when it has none.
     */
    public FrameStack pool;
    public Reporter errors;
    public Lexer lexer;
    public Parser parser;
    public ArrayValue.ArrayFactory typeInfo;
    public Visitor scheduler;
    public ScriptOutput output;
    public ExecutionListener listener;
    /**
     * Volatile so the running thread sees flags written by a controlling thread without taking the
     * lock; waitIfPaused and sleepUnlessStopped test it before anything else.
     */
    public volatile boolean stopRequested;
    public CallStats stats;
    public DefaultTypeRegistry symbolTable;
    public Object lock;   // Monitor for pause, resume and abort
    public volatile boolean pauseRequested;
    public volatile boolean abortRequested;

    public final void checkNumericOperands(Token op, Object a, Object b) {
        // Reports code 18 through the reporter when either operand is not a Double, e.g. a string
        // added to a number.
        if (!(a instanceof Double) || !(b instanceof Double)) {
            errors.throwCoded(18, op);
        }
    }

    public final void checkDivisionOperands(Token op, Object a, Object b) {
        // The numeric check runs first; code 20 then follows for a zero divisor, including -0.0,
        // since -0.0 == 0 is true.
        checkNumericOperands(op, a, b);
        if ((Double) b == 0) {
            errors.throwCoded(20, op);
        }
    }

    public final void waitIfPaused() {
        // Unlocked fast path: neither the abort nor the pause branch runs unless stopRequested is
        // set.
        if (!stopRequested) return;
        synchronized (lock) {
            if (abortRequested) throw new AbortException();
            if (pauseRequested) {
                try {
                    stopRequested = true;
                    if (listener != null) listener.onPause();
                    // Blocks until stop or resume calls notifyAll on the same lock; the abort flag
                    // is read again after waking.
                    lock.wait();
                    if (abortRequested) throw new AbortException();
                    if (listener != null) listener.onResume();
                } catch (InterruptedException e) {
                    // An interrupt while paused ends the script the same way an abort does.
                    throw new AbortException();
                }
            }
        }
    }

    public ScriptOutput reset() {
        return output;
    }

    /**
     * Unchecked, so it unwinds through the visitor methods; it carries an empty message and no
     * cause.
     */
    public static final class AbortException extends RuntimeException {
        public AbortException() {
            super("", null);
        }
    }

    public final MainFunction execute(List nodes, ScriptOutput callback, DefaultTypeRegistry loopIdentifiers) {
        // Clears earlier errors so the checks after each pass see only this call's errors.
        errors.clear();
        // With no registry the global scope starts empty and the initializer list is never
        // trimmed.
        List<Symbol> exprNodes = loopIdentifiers == null ? null : loopIdentifiers.getTypeNames();

        // First pass: resolve, starting from a global scope seeded with the given symbols.
        ScopeResolver resolver1 = this.evaluator;
        AbstractCollection<Scope> arrayList = resolver1.scopes;
        arrayList.clear();
        resolver1.loopFlags.clear();
        resolver1.currentScope = new Scope();
        // The global scope gets depth 2, while a new Scope defaults to 1.
        resolver1.currentScope.depth = 2;
        if (exprNodes != null) {
            for (Symbol identifier : exprNodes) {
                resolver1.currentScope.variables.put(identifier.name, identifier);
            }
        }
        // The seeded scope is pushed before visiting, so top-level references can resolve against
        // the registry's names.
        arrayList.add(resolver1.currentScope);
        resolver1.visitAll(nodes);
        resolver1.popScope();
        // Any resolution error returns null before the second pass runs.
        if (errors.hasEntries()) {
            return null;
        }

        // Second pass over the resolved global scope.
        Scope scope = resolver1.currentScope;
        ScopeResolver2 resolver2 = this.executor;
        resolver2.currentScope = scope;
        for (Node node : (List<Node>) nodes) {
            node.accept(resolver2);
        }
        resolver2.exitScope();

        // Without a callback there are no initializers. The global frame holds the items the names
        // name, in their order; a registry's further items (named only in the hidden table) stay
        // out of reach.
        List inits = callback == null ? null : callback.getOrCreateItems();
        // Example: three registry names and five callback items keep only the first three items.
        if (inits != null && exprNodes != null && exprNodes.size() < inits.size()) {
            inits = inits.subList(0, exprNodes.size());
        }
        // The frame size is the number of entries in the global scope's variable map after the
        // first pass.
        int frameSize = resolver1.currentScope.variables.size();

        MainFunction mainFunction = new MainFunction(null);
        mainFunction.body = nodes;
        mainFunction.initializers = inits;
        mainFunction.frameSize2 = frameSize;
        return mainFunction;
    }

    public final ArrayList compile(String source) {
        errors.clear();
        lexer.source = source;
        lexer.escapeState = 1;
        lexer.tokenStart = 0;
        lexer.pos = 0;
        lexer.line = 1;
        List<Token> tokens = lexer.scanTokens();
        // Any lexing error skips parsing altogether.
        if (errors.hasEntries()) {
            return null;
        }
        parser.tokens = tokens;
        parser.position = 0;
        ArrayList output = parser.parseProgram();
        // A syntax error leaves null from parseProgram, so both outcomes reach callers as null.
        if (errors.hasEntries()) {
            return null;
        }
        return output;
    }

    public final void reset2() {
        synchronized (lock) {
            // Empty the pool, allocating its backing array on first use.
            if (pool.depth > 0) {
                Arrays.fill((StringTable[]) pool.frames, null);
            }
            if (pool.frames == null) {
                pool.frames = new StringTable[128];
            }
            pool.depth = 0;
            errors.clear();
            scheduler.close();
            // State 0 clears the pause, abort and stop flags together.
            setState(0);
        }
    }

    public final void stop() {
        synchronized (lock) {
            // Because every flag is cleared before notifyAll, a thread woken in waitIfPaused finds
            // no abort, reports onResume and carries on.
            setState(0);
            scheduler.close();
            lock.notifyAll();
        }
    }

    // Bit 0: pause, bit 1: abort, bit 2: stop.
    public final synchronized void setState(int s) {
        // Example: s = 5 sets pause and stop and clears abort. This method synchronizes on the
        // interpreter object, not on lock.
        pauseRequested = (s & 1) == 1;
        abortRequested = (s & 2) == 2;
        stopRequested  = (s & 4) == 4;
    }

    public final void resume() {
        synchronized (lock) {
            setState(6);
            scheduler.reset();
            // Wakes any thread blocked in waitIfPaused.
            lock.notifyAll();
        }
    }

    // Sleeps in half-second steps so that a stop request ends the wait early.
    public final void sleepUnlessStopped(int ms) {
        // A pending stop or a non-positive duration returns at once.
        if (stopRequested || ms <= 0) return;
        final int QUANTUM = 500;
        int slept = 0;
        int target = ms - QUANTUM;
        // Durations under one quantum take a single sleep with no stop check.
        if (ms < QUANTUM) {
            try { Thread.sleep(ms); return; } catch (InterruptedException ignored) {}
        }
        // Example: ms = 1200 gives target 700; two quanta bring slept to 1000, then the last sleep
        // covers the remaining 200. Stop is checked only after each full quantum.
        while (slept < target) {
            slept += QUANTUM;
            long tick = QUANTUM;
            try {
                Thread.sleep(tick);
                if (stopRequested) return;
            } catch (InterruptedException ignored1) {}
        }

        try {
            Thread.sleep(ms - slept);
        } catch (InterruptedException ignored1) {}
    }
}
