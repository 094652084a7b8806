package app.capture.listener;

import org.opencv.core.Mat;

/**
 * An interface for sources that provide image frame.
 */
public interface FrameSource  {

    /**
     * Takes this package's Matrix2 as processor; getFrame returns an OpenCV Mat.
     */
    void setProcessor(Matrix2 processor);

    Mat getFrame();

}
