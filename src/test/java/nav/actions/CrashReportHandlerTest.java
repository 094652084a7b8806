package nav.actions;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.core.service.EMMAccessibility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportHandlerTest {

    @Test
    public void aCrashSwitchesTheAccessibilityServiceOffAndIsPassedOn() {
        EMMAccessibility.instance = Robolectric.setupService(EMMAccessibility.class);
        Throwable[] seen = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = (thread, error) -> seen[0] = error;
        RuntimeException crash = new RuntimeException("crash");
        new CrashReportHandler(EMMApplication.instance, previous).uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, seen[0]);
        // No gesture of the dead macro can reach the screen any more.
        assertNull(EMMAccessibility.instance);
        // Without an earlier handler the cleanup runs all the same and nothing is thrown.
        new CrashReportHandler(EMMApplication.instance, null).uncaughtException(Thread.currentThread(), crash);
    }
}
