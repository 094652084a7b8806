/*
 * Ties a ScanDetector's model resource to the lifetime of one detector object. The constructor
 * raises the detector's reference count, then starts a preload task whose failures are only
 * logged. close, which the ON_DESTROY lifecycle event also triggers, marks the object closed and
 * submits a release task for the detector on the same executor given to the constructor.
 */
package vision.base;

import timing.CacheClock;
import app.billing.ui.BitFlags;
import common.NamedBase;
import logging.TaggedLogger;
import resource.RefCountedResource;
import scan.ScanDetector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import tasks.ListenerExecutors;
import tasks.PanelView;
import tasks.Provider12;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class MobileVisionBase<DetectionResultT> implements Closeable, LifecycleObserver {
    public static final TaggedLogger logger = new TaggedLogger("MobileVisionBase", "");
    /**
     * Guards close so that its release steps run at most once.
     */
    public final AtomicBoolean closed;
    public final ScanDetector detector;
    public final BitFlags resourceReleaser = new BitFlags(8, false);
    public final Executor executor;

    public MobileVisionBase(ScanDetector scanDetector, Executor executor) {
        this.closed = new AtomicBoolean(false);
        this.detector = scanDetector;
        this.executor = executor;
        scanDetector.refCount.incrementAndGet();
        // Preload the model resource; a failure is only logged
        Provider12 loadFn = scanDetector.createTask(executor, NullResultCallable.instance, (CacheClock) resourceReleaser.value);
        PreloadFailureLogger failureLog = PreloadFailureLogger.instance;
        // getClass() throws NullPointerException here if createTask returned null, before any
        // listener is attached.
        loadFn.getClass();
        NamedBase workerExecutor = ListenerExecutors.defaultExecutor;
        PanelView listener = new PanelView(workerExecutor, failureLog);
        loadFn.listeners.addListener(listener);
        loadFn.dispatch();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public synchronized void close() {
        // getAndSet makes a second or concurrent close return without releasing again.
        if (!this.closed.getAndSet(true)) {
            resourceReleaser.release();
            RefCountedResource scanDetector = detector;
            Executor executor = this.executor;
            // close needs a positive reference count and throws IllegalStateException otherwise;
            // the closed flag is already set by then, so a later call will not retry these steps.
            if (scanDetector.refCount.get() <= 0) {
                throw new IllegalStateException();
            }
            TaskCompletionSource taskAdapter = new TaskCompletionSource();
            // Release the model resource on the given executor
            M0_2 callable = new M0_2(scanDetector, 8, taskAdapter);
            scanDetector.taskRunner.submit(callable, executor);
        }
    }
}
