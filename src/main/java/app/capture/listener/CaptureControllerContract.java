package app.capture.listener;

import app.capture.CaptureStateBase;

/**
 * Picks the frame source the "CaptureMode" preference names (the screen capture or the socket
 * source) and passes requests to it.
 */
public interface CaptureControllerContract {

    /** The source the current mode selects; callers reach the frames through it. */
    CameraSource currentState();

    void release();

    void stop();

    void setRunning(boolean running);

    /** setRunning under the names the scan and macro tasks give it. */
    default void setShowing(boolean running) {
        setRunning(running);
    }

    default void show(boolean running) {
        setRunning(running);
    }

    boolean isAvailable();

    /** True in mode 0, the device's own screen capture. */
    boolean usesDefaultMode();

    void refreshView();

    CaptureStateBase getDefaultState();
}
