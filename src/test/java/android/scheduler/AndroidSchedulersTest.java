package android.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidSchedulersTest {

    @Test
    public void delayedTasksRunOnTheMainThreadWhenTheirTimeComes() {
        List<String> ran = new ArrayList<>();
        AndroidSchedulers.mainThread().scheduleDirect(() -> ran.add("later"), 500, TimeUnit.MILLISECONDS);
        AndroidSchedulers.mainThread().scheduleDirect(() -> ran.add("now"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("now"), ran);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(List.of("now", "later"), ran);
    }

    @Test
    public void aDisposedWorkerDropsItsPendingTasks() {
        List<String> ran = new ArrayList<>();
        Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
        worker.schedule(() -> ran.add("a"), 100, TimeUnit.MILLISECONDS);
        AndroidSchedulers.mainThread().scheduleDirect(() -> ran.add("b"), 100, TimeUnit.MILLISECONDS);
        worker.dispose();
        assertTrue(worker.schedule(() -> ran.add("c")).isDisposed());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("b"), ran);
    }
}
