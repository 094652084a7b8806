package app.timeout;

import static org.junit.Assert.assertEquals;

import app.parse.core.ScriptHarness;
import app.ui2.TimestampHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class RequestTimeoutInterceptorTest {

    @Test
    public void watchdogAbortsARunThatOutlivesItsTimeout() {
        TimestampHolder watchdog = new TimestampHolder(1000);
        ScriptHarness h = new ScriptHarness((errors, registry, names) ->
                new RequestTimeoutInterceptor(errors, registry, names, watchdog));
        h.interpreter.scheduler.addListener(text -> ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(600)));
        assertEquals(2, h.run("var i = 0\nwhile (true) { Con.out(\"tick\")\n { i = i + 1 } }"));
        assertEquals("tick\ntick\n", h.out.toString());
    }

    @Test
    public void aRunWithinItsTimeoutEnds() {
        TimestampHolder watchdog = new TimestampHolder(1000);
        ScriptHarness h = new ScriptHarness((errors, registry, names) ->
                new RequestTimeoutInterceptor(errors, registry, names, watchdog));
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(5000));
        assertEquals(1, h.run("var i = 0\nwhile (i < 10) { i = i + 1 }"));
    }
}
