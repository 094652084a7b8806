package app.program;

import program.ProgramWriter;

/** The request-program writer (program.ProgramWriter) under the name the core handlers use. */
public interface Instructions extends app.script.ScriptWriter {
}
