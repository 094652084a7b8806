package imagefilter;

import app.task.FrameFilter;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class BlurFilter extends FrameFilter {

    public double scaleX = 1.0;
    public double scaleY = 1.0;
    public int kernelSize = 3;

    /**
     * Only a CropFilter can be the source, so blurring always follows cropping.
     */
    public BlurFilter(CropFilter source) {
        super(source);
    }

    @Override
    public Mat transform(Mat frame) {
        if (frame.empty()) return null;

        // 1. Capture arguments
        final double scalex = scaleX;
        final double scaley = scaleY;
        final int kernel = kernelSize;

        // Optimization: If scales are 1.0 (or 0 invalid), skip work
        if (scalex == 1.0 && scaley == 1.0) return frame;
        // Scales at or below 0.005 pass the frame through unchanged, as does 1.0 on both axes. In
        // those cases the input is not released.
        if (scalex <= 0.005 || scaley <= 0.005) return frame;

        // === TRANSFORMATION ===================================
        Mat dst = new Mat();

        try {
            Imgproc.resize(
                    frame, dst,
                    new org.opencv.core.Size(), scalex, scaley, kernel
            );
        } finally {
            // Once work starts the input is released even on failure, so the caller must use only
            // the returned Mat.
            frame.release(); // Clean up the source frame
        }

        return dst; // Pass the calculated dst to the next step
    }
}
