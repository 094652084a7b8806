package app.loader3;

import program.ProgramWriter;

/** Writes its part of a request program (PayloadWriter kind 1 embeds it before its tag). */
public interface ScriptLoader {

    void write(ProgramWriter writer);
}
