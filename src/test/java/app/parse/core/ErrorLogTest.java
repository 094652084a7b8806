package app.parse.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorLogTest {

    private static final String NL = System.lineSeparator();

    @Test
    public void formatShowsTheSourceLineWhenTheLookupHasOne() {
        ScriptHarness h = new ScriptHarness();
        String source = "var a = 1\nvar b = a / 0";
        h.run(source);
        String[] lines = source.split("\n");
        assertEquals("> run 20 ['/']\n\nvar b = a / 0\n" + NL, h.log.format((line, column) -> lines[line - 1]));
        assertEquals("> run 20 ['/' at Line 2]" + NL, h.log.format((line, column) -> "   "));
    }

    @Test
    public void entriesWithoutAPlaceShowTheMessageAlone() {
        ScriptHarness h = new ScriptHarness();
        try { h.log.recordAndThrow(null, "plain"); } catch (ErrorLog.ScriptError expected) { }
        assertEquals("> plain" + NL, h.log.formatAll());
    }
}
