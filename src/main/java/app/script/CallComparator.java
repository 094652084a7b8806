/*
 * Adapts a script function into a Java Comparator. Each comparison calls the function with the two
 * values and turns its numeric result into an int sign. A result that is not a Double is reported
 * as an error at the stored location.
 */
package app.script;

import app.parse.core.Callable2;

import app.parse.core.Interpreter;

import app.parse.core.Token;

import java.util.Comparator;

public final class CallComparator implements Comparator {

    public final Callable2 function;
    public final Interpreter context;
    public final Token location;

    public CallComparator(Callable2 function, Interpreter context, Token location) {
        this.function = function;
        this.context = context;
        this.location = location;
    }

    /**
     * The result is rounded, not truncated, so 0.4 gives 0 and counts as equal, -0.6 gives -1, and
     * 2.5 gives 3.
     */
    @Override
    public int compare(Object a, Object b) {
        Object[] args = {a, b};
        Object result = function.call(this.context, args, this.location);

        if (result instanceof Double) {
            result = ((Double) result).doubleValue();
        } else {
            // The error is reported before throwing, so the failure is recorded at this
            // comparator's token; throw null then raises a NullPointerException that stops the
            // sort.
            this.context.errors.report(18, this.location);
            throw null;
        }

        return (int) Math.round((Double) result);
    }

}
