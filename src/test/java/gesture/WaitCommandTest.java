package gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.parse.core.ScriptHarness;
import app.parse.core.Symbol;
import org.junit.Test;

public class WaitCommandTest {

    private static ScriptHarness withWait() {
        ScriptHarness h = new ScriptHarness();
        h.names.getTypeNames().add(new Symbol.ParamSymbol("wait"));
        h.builtins.add(new WaitCommand("wait"));
        return h;
    }

    @Test
    public void waitSleepsTheGivenMilliseconds() {
        ScriptHarness h = withWait();
        long start = System.nanoTime();
        assertEquals(h.errors(), 1, h.run("wait(120)\nCon.out(\"after\")"));
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 120);
        assertEquals("after\n", h.out.toString());
    }

    @Test
    public void anAbortEndsALongWait() throws Exception {
        ScriptHarness h = withWait();
        Thread aborter = new Thread(() -> {
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
            h.interpreter.resume();
        });
        long start = System.nanoTime();
        aborter.start();
        assertEquals(2, h.run("wait(20000)\nCon.out(\"not reached\")"));
        aborter.join();
        assertTrue((System.nanoTime() - start) / 1_000_000 < 5000);
        assertEquals("", h.out.toString());
    }

    @Test
    public void waitNeedsANumber() {
        ScriptHarness h = withWait();
        assertEquals(0, h.run("wait(\"soon\")"));
        assertTrue(h.errors(), h.errors().startsWith("> run 16 "));
    }
}
