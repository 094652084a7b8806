package app.task;

import R0.i_2;

import java.util.ArrayDeque;
import java.util.List;

import k1.j_2;

import org.opencv.core.Mat;

public abstract class FrameFilter {

    /**
     * Holds a frame queue, an x7.b_2 or a parent filter, depending on the constructor. push and
     * process each cast it to one kind, so they only work after the matching constructor.
     */
    public Object buffer;

    public FrameFilter(int mode) {
        switch (mode) {
            case 2:
                this.buffer = new x7.b_2();
                return;
            default:
                // touches the class so that it is initialised
                char[] chars = j_2.a_10;
                this.buffer = new ArrayDeque(20);
                return;
        }
    }

    public abstract Mat transform(Mat input);

    public abstract List snapshot();

    public abstract void loadResults(List results);

    public void push(i_2 frame) {
        ArrayDeque queue = (ArrayDeque) this.buffer;
        // At most 20 frames are kept. Frames pushed while the queue is full are dropped.
        if (queue.size() < 20) {
            queue.offer(frame);
        }
    }

    public Mat process(Mat input) {
        // Parent filters run first, so this filter's transform runs last in the chain. A null
        // result, or one where e() is true, gives null without calling transform.
        FrameFilter parent = (FrameFilter) this.buffer;
        if (parent != null) {
            input = parent.process(input);
        }
        if (input != null && !input.e()) {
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
