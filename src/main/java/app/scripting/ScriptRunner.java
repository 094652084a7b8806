/*
 * Runs the pending list as one ElementSpec and reports its score to scripts. RunFunction and
 * RunQuietFunction are bound to a ScriptRunner and both call run. run builds the spec from the
 * interpreter's call statistics, hands it to sink and waits until the spec is dirty or the
 * interpreter is aborted. It saves through the registry's event handler when the score is exactly
 * 1.0, then returns the score; sink must be set before any run.
 */
package app.scripting;

import app.capture.listener.FormViewBinder;
import formelement.ElementSpec;
import app.parse.core.Bindable;
import app.parse.core.CallStats;
import app.parse.core.Frame;
import app.parse.core.Interpreter;
import app.parse.core.Token;
import app.script.NativeSymbol;
import app.registry.AppRegistry;
import app.strings.StringLookup;

import java.util.ArrayList;

public final class ScriptRunner extends ScriptElement {

    public String source;
    public String pattern;
    public String label;
    public FormViewBinder sink;
    /**
     * The same list object is handed to every spec that run builds.
     */
    public final ArrayList pending = new ArrayList<>();

    public static final class StopFunction extends NamedFunctionBase {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            // Reports error 6 at the calling token and yields null.
            p.errors.report(6, src);
            return null;
        }

        public StopFunction(String name, StringLookup names) {
            super(name, names);
        }
    }

    public static abstract class RunBaseFunction extends NativeSymbol {
        public final ScriptRunner owner;

        public RunBaseFunction(String name, ScriptRunner owner) {
            super(name);
            this.owner = owner;
        }
    }

    public static final class RunFunction extends RunBaseFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            // true selects the plain ElementSpec.of form.
            return owner.run(p, src, true);
        }

        public RunFunction(String name, ScriptRunner owner) {
            super(name, owner);
        }

        @Override
        public Bindable bind(Frame frame) {
            ScriptRunner f = (ScriptRunner)frame;
            return new RunFunction(name, f);
        }
    }

    public static final class RunQuietFunction extends RunBaseFunction {
        @Override
        public final Object call(Interpreter p, Object[] a, Token src) {
            // false selects the linked form, which also carries the store, pattern, field label
            // and source.
            return owner.run(p, src, false);
        }

        public RunQuietFunction(String name, ScriptRunner owner) {
            super(name, owner);
        }

        @Override
        public Bindable bind(Frame frame) {
            ScriptRunner f = (ScriptRunner)frame;
            return new RunQuietFunction(name, f);
        }
    }

    public final Double run(Interpreter p, Token src, boolean justValue) {
        final CallStats trace = p.stats;
        // This local label comes from the call statistics and shadows the field; the linked form
        // receives the field separately as this.label.
        final String label = trace.label;
        final double average = trace.averageTime();
        final FormViewBinder s = this.sink;
        // Without a sink there is nowhere to send the spec, so run fails before building anything.
        if (s == null) {
            throw new RuntimeException();
        }
        final int min = trace.minDepth;
        final int max = trace.maxDepth;
        ElementSpec v;
        if (justValue) {
            v = ElementSpec.of(pending, label, ((AppRegistry) session).cache, min, max, average);
        } else {
            v = ElementSpec.ofLinked(pending, ((AppRegistry) session).getEventHandler().store,
                    ((AppRegistry) session).cache,
                    label, min, max, average, pattern, this.label, source);
        }
        s.bind(v);
        // Busy-wait until the element is done or the interpreter is aborted
        while (((!p.abortRequested)) && (!v.isDirty())) {
        }
        // Only a score of exactly 1.0 triggers a save; a null score or any other value, such as
        // 0.5, just returns.
        if (v.getCachedScore() != null
                && v.getCachedScore() == (double) 1.0f) {
            ((AppRegistry) session).getEventHandler().save(p, src);
        }
        // Returns null when the spec has no cached score, including after an abort ends the wait.
        return v.getCachedScore();
    }

    public ScriptRunner() {
    }
}
