/*
 * Applies an OpenCV binary threshold, with gamma as the cutoff and 255 as the value to set, then
 * releases the input frame and returns the new one. A gamma of 0 passes the frame through
 * unchanged.
 */
package imagefilter;

import app.task.FrameFilter;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class GammaFilter extends FrameFilter {

    public double gamma = 0.0;

    public GammaFilter(DenoiseFilter source) {
        super(source);
    }

    @Override
    public Mat transform(Mat frame) {
        if (frame.empty()) return null;
        remode: {
            final double gam = gamma;

            if (gam == 0.0)
                break remode;

            Mat dst = new Mat();

            try {
                // Example: with gamma 128, a pixel of 200 becomes 255 and a pixel of 100 becomes
                // 0.
                Imgproc.threshold(frame, dst, gam, 255.0, Imgproc.THRESH_BINARY);
            } finally {
                frame.release();
            }
            frame = dst;
        }
        return frame;
    }

    public void setGamma(double value) {
        // Optimization: Do not update if value is the same
        if (this.gamma == value) return;

        // Only values in [0, 255] are accepted
        if (value < 0 || value > 255.0) return;

        this.gamma = value;
    }
}
