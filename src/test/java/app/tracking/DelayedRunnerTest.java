package app.tracking;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The throttle behind the script store's save timer and the search controller. */
@RunWith(RobolectricTestRunner.class)
public class DelayedRunnerTest {

    @Test
    public void reschedulingReplacesThePendingRunAndItRunsOnceAfterItsDelay() {
        AtomicInteger runs = new AtomicInteger();
        DelayedRunner runner = new DelayedRunner(runs::incrementAndGet, 1000L);

        runner.reschedule();
        runner.reschedule();
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, runs.get());

        // The wait is the delay plus up to the same again in jitter.
        ShadowLooper.idleMainLooper(1001, TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
    }

    @Test
    public void withoutACallbackNothingIsPosted() {
        DelayedRunner runner = new DelayedRunner(null, 0L);
        runner.reschedule();
        ShadowLooper.idleMainLooper();
        assertEquals(null, runner.pendingTask);
    }
}
