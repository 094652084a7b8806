package stackops;

import app.program.Instructions;
import app.script.ScriptWriter;
import program.ProgramWriter;
import stackcode.StackWriter;

/**
 * A request program: build appends its ops to the writer, and ScriptRunner.evaluate runs it. The
 * builders name the one writer in four ways (ProgramWriter, ScriptWriter, StackWriter,
 * Instructions), so each overrides the overload of its own name; the runtime hands build(ProgramWriter)
 * a writer that is all four, and the calls pass it on until they reach the overload the builder
 * overrides.
 */
public interface ProgramBuilder {

    default void build(ProgramWriter writer) {
        build((ScriptWriter) writer);
    }

    default void build(ScriptWriter writer) {
        build((StackWriter) writer);
    }

    default void build(StackWriter writer) {
        build((Instructions) writer);
    }

    default void build(Instructions writer) {
        throw new IllegalStateException(getClass().getName() + " writes no program");
    }
}
