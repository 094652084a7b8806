package app.parse.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterpreterTest {

    @Test
    public void runsAScriptToTheEnd() {
        ScriptHarness h = new ScriptHarness();
        int rc = h.run("var a = 2\nvar b = a * 3 + 1\nCon.out(\"b=\" + b)\n");
        assertEquals(h.errors(), 1, rc);
        assertEquals("b=7\n", h.out.toString());
    }
}
