package app.capture.listener;

import app.capture.CaptureStateBase;

public interface CaptureControllerContract {

    /**
     * getCamera returns a CameraSource, so callers reach the camera through the controller.
     */
    CameraSource getCamera();

    void setPaused(boolean paused);

    boolean isRunning();

    void start();

    void stop();

    boolean isReady();

    CaptureStateBase getState();

    void reset();
}
