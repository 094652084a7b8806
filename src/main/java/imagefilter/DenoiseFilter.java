/*
 * When enabled, runs the frame through OpenCV cvtColor with fixed codes, once or twice, into a new
 * Mat and releases the input frame; otherwise it returns the frame unchanged.
 */
package imagefilter;

import app.task.FrameFilter;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class DenoiseFilter extends FrameFilter {
    public boolean enabled = false;
    public boolean doublePass = false;

    public DenoiseFilter(FrameFilter source) {
        super(source);
    }

    @Override
    public Mat transform(Mat frame) {
        if (frame.empty()) return null;

        if (enabled) {
            if (!frame.empty()) {
                Mat original = frame;
                frame = new Mat();

                int size = 11;
                try {
                    Imgproc.cvtColor(original, frame, size);

                    if (doublePass) {
                        // The second pass converts the result in place, using the code two lower:
                        // 9 instead of 11.
                        Imgproc.cvtColor(frame, frame, size - 2);
                    }
                } finally {
                    original.release();
                }
            }
        }

        return frame;
    }
}
