/*
 * Holds one value handed across threads through a one-slot queue, together with a done flag and an
 * error that await rethrows.
 */
package app.data;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BlockingResult<T> {
    public final LinkedBlockingQueue queue;
    public volatile T result;
    public volatile boolean done;
    public volatile Exception error;

    public BlockingResult() {
        this.queue = new LinkedBlockingQueue(1);
    }

    /**
     * Waits up to 90 seconds for a result, then rethrows a recorded error unless marked done.
     */
    public final void await() throws Exception {
        if (this.result == null) {
            synchronized (this) {
                if (this.result == null) {
                    // poll returns null after 90000 ms without an element, which leaves result
                    // null, so a later await waits again.
                    this.result = (T) this.queue.poll(90000, TimeUnit.MILLISECONDS);
                }
            }
        }
        if (!this.done && this.error != null) {
            throw this.error;
        }
    }
}
