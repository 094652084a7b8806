package imagefilter;

import app.task.FrameFilter;

import org.opencv.core.Mat;

public final class CropFilter extends FrameFilter {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public CropFilter(FrameFilter source) {
        super(source);
        // Defaults are 0, so nothing is cropped until user sets values
    }

    @Override
    public Mat transform(Mat frame) {
        // A frame that fails this check yields null, not the input.
        if (frame.empty()) return null;

        // Example: if frame.cols() is 640 with left 10 and right 20, availW is 610; top and bottom
        // reduce availH the same way.
        int availW = (frame.cols() - left) - right;
        int availH = (frame.rows() - top) - bottom;

        // Sanity Check: If we cut everything off, return null
        if (availW <= 0 || availH <= 0) return null;

        // ROI: x=left, y=top, width, height
        return frame.submat(new org.opencv.core.Rect(left, top, availW, availH));
    }
}
