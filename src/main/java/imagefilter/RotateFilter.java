package imagefilter;

import app.task.FrameFilter;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class RotateFilter extends FrameFilter {

    public double angle = 0.0;

    public RotateFilter(FrameFilter source) {
        super(source);
    }

    @Override
    public Mat transform(Mat frame) {
        if (frame.empty()) return null;

        // Optimization: If rotation is a multiple of 360, skip everything
        if (angle % 360 == 0) return frame;

        Mat original = frame;
        Mat resultFrame = new Mat();

        try {
            // Center of the input image
            Point center = new Point(original.cols() / 2.0, original.rows() / 2.0);

            // Rotation matrix around the center
            Mat mat = Imgproc.getRotationMatrix2D(center, angle, 1.0);

            // Bounding box of the rotated image; the matrix is shifted so the result fits in it
            Rect bbox = new RotatedRect(
                    new Point(), original.size(), angle
            ).boundingRect();
            double shiftX = mat.get(0, 2)[0];
            mat.put(0, 2, bbox.width / 2.0 - original.cols() / 2.0 + shiftX);
            double shiftY = mat.get(1, 2)[0];
            mat.put(1, 2, bbox.height / 2.0 - original.rows() / 2.0 + shiftY);

            // Warp Affine
            Imgproc.warpAffine(original, resultFrame, mat,
                    new Size(bbox.width, bbox.height)
            );
            mat.release();

        } finally {
            // The input is released whether or not the warp succeeds; only the new Mat is
            // returned.
            original.release();
        }

        return resultFrame;
    }
}
