package imagefilter;

import Q8.g_2;

import app.task.FrameFilter;
import cv.geometry.Point2;
import cv.geometry.Rect2;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class RotateFilter extends FrameFilter {

    public double angle = 0.0;

    public RotateFilter(FrameFilter source) {
        super(source);
    }

    @Override
    public Mat transform(Mat frame) {
        if (frame.e()) return null;

        // Optimization: If rotation is a multiple of 360, skip everything
        if (angle % 360 == 0) return frame;

        Mat original = frame;
        Mat resultFrame = new Mat();

        try {
            // Center of the input image
            Point2 center = new Point2(original.o() / 2.0, original.h() / 2.0);

            // Rotation matrix around the center
            Mat mat = Imgproc.b(center, angle);

            // Bounding box of the rotated image; the matrix is shifted so the result fits in it
            Rect2 bbox = new Q8.e_2(
                    new Point2(), original.m(), angle
            ).a();
            double shiftX = mat.g(0)[0];
            mat.i(0, bbox.width / 2.0 - original.c() / 2.0 + shiftX);
            double shiftY = mat.g(1)[0];
            mat.i(1, bbox.height / 2.0 - original.l() / 2.0 + shiftY);

            // Warp Affine
            Imgproc.h(original, resultFrame, mat,
                    new g_2(bbox.width, bbox.height)
            );

        } finally {
            // The input is released whether or not the warp succeeds; only the new Mat is
            // returned.
            original.k();
        }

        return resultFrame;
    }
}
