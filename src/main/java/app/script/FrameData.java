/*
 * Declares a class type for frame data that can't be called as a constructor, plus two native
 * functions. One native reads the scheduler's name and the other appends a message to the
 * scheduler.
 */
package app.script;

import app.parse.core.ClassType;

import app.parse.core.Environment;

import app.parse.core.Interpreter;

import app.parse.core.Token;

import java.util.List;

public final class FrameData extends ClassType {

    public FrameData(String name, Environment closure, List constructors) {
        super(name, closure, constructors);
    }

    /**
     * Calling this type always reports error 5 at the call site and then ends with a
     * NullPointerException from throw null, so it never returns a value.
     */
    @Override
    public Object call(Interpreter context, Object[] args, Token location) {
        context.errors.report(5, location);
        throw null;
    }

    public final static class In extends NativeValue {

        public In(String name) {
            super(name);
        }

        /**
         * Ignores any arguments and returns whatever the interpreter's scheduler reports as its
         * name.
         */
        @Override
        public Object call(Interpreter context, Object[] args, Token location) {
            return context.scheduler.getName();
        }

    }

    public final static class Out extends NativeValue {

        public Out(String name) {
            super(name);
        }

        @Override
        public Object call(Interpreter context, Object[] args, Token location) {
            // With no argument the store gets null; a value prints as a script joins it into text
            // (a null argument as "null", 3.0 as 3).
            String message = null;

            if (args.length > 0) {
                message = app.parse.core.MessageFormat.stringify("null", args[0]);
            }

            context.scheduler.append(message);
            return null;
        }

    }

}
