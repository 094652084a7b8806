package vision.base;

import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A detector client: it runs its ML Kit task on an image and returns what the task found. The
 * task stays pinned (its model loaded) from construction until the first close.
 */
public abstract class DetectorTaskBase<ResultT> implements Closeable {
    public final MLTask<ResultT, InputImage> detector;
    private final AtomicBoolean closed = new AtomicBoolean(false);

    protected DetectorTaskBase(MLTask<ResultT, InputImage> detector) {
        this.detector = detector;
        detector.pin();
    }

    @Override
    public void close() {
        if (!closed.getAndSet(true)) {
            detector.unpin(Runnable::run);
        }
    }
}
