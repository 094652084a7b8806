package app.loader3;

import program.ProgramWriter;

import stackops.ScriptRunner;

/** Writes its part of a request program (PayloadWriter kind 1 embeds it before its tag). */
public abstract class ScriptLoader {

    /** The runner the request goes to; PayloadWriter kind 1 reads its environment. */
    public final ScriptRunner runner;

    protected ScriptLoader(ScriptRunner runner) {
        this.runner = runner;
    }

    public abstract void write(ProgramWriter writer);
}
