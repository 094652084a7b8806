package app.capture.listener;

import android.graphics.Point;
import android.graphics.Rect;

import org.opencv.core.Mat;

/**
 * Snips a frame, a region or a point of the screen for the screens that ask (CaptureController):
 * a request names the caller's id, and each listener is told the result until one takes it.
 */
public interface FilterController {

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /** Ends the capture in progress and hides what it shows. */
    void dispose();

    /** Starts a capture for id, after delay (s), in mode 0 (drag a region) or 1 (tap a point). */
    void onCaptureDone(double delay, int mode, String id);

    default void requestCapture(double delay, int mode, String id) {
        onCaptureDone(delay, mode, id);
    }

    default void requestFrame(double delay, int mode, String id) {
        onCaptureDone(delay, mode, id);
    }

    default void setCaptureListener(Listener listener) {
        addListener(listener);
    }

    default void removeCallback(Listener listener) {
        removeListener(listener);
    }

    default void addFrameListener(Listener listener) {
        addListener(listener);
    }

    default void removeFrameListener(Listener listener) {
        removeListener(listener);
    }

    /**
     * Told the id the capture was asked for, the frame, the region and the point (all null when it
     * was cancelled); true takes the result, and later listeners are not told.
     */
    interface Listener {
        boolean onFilterResult(String id, Mat frame, Rect rect, Point point);
    }

    interface CaptureListener extends Listener {
        boolean onCaptured(String id, Mat frame, Rect rect, Point point);

        @Override
        default boolean onFilterResult(String id, Mat frame, Rect rect, Point point) {
            return onCaptured(id, frame, rect, point);
        }
    }

    interface FrameListener extends Listener {
        boolean processImage(String id, Mat frame, Rect rect, Point point);

        @Override
        default boolean onFilterResult(String id, Mat frame, Rect rect, Point point) {
            return processImage(id, frame, rect, point);
        }
    }

    interface ResultCallback extends Listener {
        boolean onCaptureResult(String id, Mat frame, Rect rect, Point point);

        @Override
        default boolean onFilterResult(String id, Mat frame, Rect rect, Point point) {
            return onCaptureResult(id, frame, rect, point);
        }
    }
}
