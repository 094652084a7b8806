package app.capture;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.opencv.core.Mat;

import app.action.ClickAction;
import app.capture.listener.CaptureControllerContract;
import app.data.DeviceInfo;
import app.screen.ErrorView;
import cv.geometry.Rect2;

/**
 * Records a click together with the image around it: the frame is grabbed, the square of the click
 * radius around the click is cropped at the preview's scale, and the crop goes to the listener on
 * the main thread (FrameSaveTask); any failure aborts the recording.
 */
public class ImageRecordManager {
    public final CaptureControllerContract captureSession;
    public final DeviceInfo deviceInfo;
    /** Where a failure's message is shown. */
    public final ErrorView saver;
    public final Listener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Half the side of the square cropped around the click, in screen pixels. */
    public int clickRadius;
    public int previewWidth;
    public int previewHeight;
    public double previewScale = 1.0;

    public ImageRecordManager(CaptureControllerContract captureSession, DeviceInfo deviceInfo, ErrorView saver, Listener listener) {
        this.captureSession = captureSession;
        this.deviceInfo = deviceInfo;
        this.saver = saver;
        this.listener = listener;
    }

    public void abortCapture() {
        listener.onAborted();
    }

    /** Told what a recording produced. */
    public interface Listener {
        void onRecorded(List<ClickAction> clicks, Mat crop, Rect2 area);

        void onAborted();
    }
}
