package app.loader3;

import program.ProgramWriter;

import stackops.ScriptRunner;

/**
 * Writes its part of a request program (PayloadWriter kind 1 embeds it before its tag); the
 * request runs on its runner, which PayloadWriter requires to be set.
 */
public abstract class ScriptLoader {

    public ScriptRunner runner;

    public abstract void write(ProgramWriter writer);
}
