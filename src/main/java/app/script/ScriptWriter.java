package app.script;

import program.ProgramWriter;

/** The request-program writer (program.ProgramWriter) under the name the app/loader3 requests use. */
public interface ScriptWriter extends ProgramWriter {
}
