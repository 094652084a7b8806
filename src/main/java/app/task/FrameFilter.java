/*
 * Base for image filters and list sources whose single buffer field holds a bounded frame queue, a
 * disposable set or a parent filter, depending on which constructor ran. process chains through
 * parent filters before applying transform, and push queues frames. The throwing defaults mean a
 * subclass must override whichever of transform, snapshot and loadResults it is used for.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.List;

import org.opencv.core.Mat;

public abstract class FrameFilter {

    public Object buffer;

    public FrameFilter(int mode) {
        // Mode 2 stores a CompositeDisposable; any other mode stores a deque sized for the
        // 20-frame limit that push enforces.
        switch (mode) {
            case 2:
                this.buffer = new io.reactivex.rxjava3.disposables.CompositeDisposable();
                return;
            default:
                this.buffer = new ArrayDeque(20);
                return;
        }
    }

    public Mat transform(Mat input) {
        throw new UnsupportedOperationException("not a frame filter");
    }

    public List snapshot() {
        throw new UnsupportedOperationException("not a list source");
    }

    public void loadResults(List results) {
        throw new UnsupportedOperationException("not a list source");
    }

    public void push(Object frame) {
        ArrayDeque queue = (ArrayDeque) this.buffer;
        // Once 20 frames are queued, new frames are dropped, not the oldest ones.
        if (queue.size() < 20) {
            queue.offer(frame);
        }
    }

    public Mat process(Mat input) {
        // Needs buffer to be a parent filter or null, as set by the parent or no-arg constructor.
        // Parents run first, so A built over B applies B's transform, then A's.
        FrameFilter parent = (FrameFilter) this.buffer;
        if (parent != null) {
            input = parent.process(input);
        }
        // A null or empty result from the parent stops the chain with null.
        if (input != null && !input.empty()) {
            return transform(input);
        }
        return null;
    }

    public FrameFilter(FrameFilter parent) {
        this.buffer = parent;
    }

    public FrameFilter() {
    }
}
