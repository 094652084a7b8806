package app.capture.listener;

import android.content.Intent;
import android.media.Image;

import org.opencv.core.Mat;

/**
 * A source of screen frames: the MediaProjection capture or the socket source, chosen by the
 * "CaptureMode" preference.
 */
public interface CameraSource {

    /** Starts the source unless it runs; the flag asks a running capture to follow a resize. */
    void postFrameUpdate(boolean isResize);

    void setPermissionData(Intent data);

    boolean hasNoPermission();

    /** True for a screen capture, whose frames come from the device's own display. */
    boolean canCapture();

    boolean isRunning();

    void setActive(boolean active);

    /**
     * The newest frame as an OpenCV Mat, waiting up to timeoutMs; null when none came.
     */
    Mat acquireFrame(int timeoutMs);

    Image acquireImage();

    /** Stops delivering frames but keeps what a restart needs. */
    void pauseCapture();

    void stopCapture();

    boolean isStarted();

    boolean isActive();

    void notifyCaptureReset();

    void reset();
}
