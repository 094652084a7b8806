/*
 * Base frame source that keeps the capture configuration and delegates getFrame to a Matrix2 set
 * through setProcessor. setProcessor must be called first, or getFrame throws
 * NullPointerException.
 */
package app.ui2;

import org.opencv.core.Mat;

import app.capture.listener.CaptureControllerContract;
import app.capture.listener.Matrix2;

public abstract class FrameSource implements app.capture.listener.FrameSource {
    public final CaptureControllerContract config;
    public Matrix2 source;

    public FrameSource(CaptureControllerContract config) {
        this.config = config;
    }

    @Override
    public final void setProcessor(Matrix2 matrix2) {
        this.source = matrix2;
    }

    @Override
    public Mat getFrame() {
        return this.source.grabFrame();
    }
}
