package app.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.parse.core.ScriptHarness;
import app.parse.core.Symbol;
import java.util.HashMap;
import org.junit.Test;

public class StopwatchTest {

    /** The type as the component graph registers it, under member names a test picks. */
    private static ScriptHarness withStopwatch() {
        ScriptHarness h = new ScriptHarness();
        Stopwatch.StopwatchConstructor type = new Stopwatch.StopwatchConstructor("Watch", index -> "m" + index);
        type.members = new HashMap<>();
        type.members.put("start", new Stopwatch.StartFunction("start", null));
        type.members.put("stop", new Stopwatch.StopFunction("stop", null));
        type.members.put("reset", new Stopwatch.ResetFunction("reset", null));
        type.members.put("restart", new Stopwatch.RestartFunction("restart", null));
        type.members.put("elapsed", new Stopwatch.ElapsedFunction("elapsed", null));
        type.members.put("above", new Stopwatch.ElapsedAboveFunction("above", null));
        type.members.put("running", new Stopwatch.IsRunningFunction("running", null));
        h.names.getTypeNames().add(new Symbol.ParamSymbol("Watch"));
        h.builtins.add(type);
        return h;
    }

    @Test
    public void scriptsStartStopAndReadAStopwatch() {
        ScriptHarness h = withStopwatch();
        h.interpreter.scheduler.addListener(text -> {
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        });
        assertEquals(h.errors(), 1, h.run("var w = Watch()\nvar before = w.running()\nw.start()\nCon.out(\"wait\")\n"
                + "w.stop()\nCon.out(before + \" \" + w.running() + \" \" + w.above(20) + \" \" + w.above(100000))\n"
                + "Con.out(\"\" + w.reset().elapsed())"));
        assertEquals("wait\nfalse false true false\n0\n", h.out.toString());
    }

    @Test
    public void stoppedTimeIsBankedAndRestartCountsFromNow() {
        Stopwatch w = new Stopwatch();
        w.start();
        w.startTime -= 500;
        w.stop();
        assertTrue(w.accumulated >= 500);
        long banked = w.elapsedMillis();
        w.start();
        w.startTime -= 200;
        assertTrue(w.elapsedMillis() >= banked + 200);
        w.reset();
        assertFalse(w.isRunning());
        assertEquals(0, w.elapsedMillis());
    }

    @Test
    public void unknownMethodsAndMissingArgumentsAreScriptErrors() {
        ScriptHarness h = withStopwatch();
        assertEquals(0, h.run("var w = Watch()\nw.lap()"));
        assertTrue(h.errors(), h.errors().startsWith("> run 3 ['lap'"));
        h = withStopwatch();
        assertEquals(0, h.run("var w = Watch()\nw.above()"));
        assertTrue(h.errors(), h.errors().startsWith("> run 22 "));
    }
}
