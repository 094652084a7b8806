package app.callback;

import android.graphics.Point;
import android.graphics.Rect;

import app.action.ResourceAction;

import org.opencv.core.Mat;

/**
 * Told the reply of the image capture screen (app.capture2.FrameCaptureBridge): whether it was
 * cancelled, the captured frame, the image resource saved from it (only when not cancelled), the
 * captured area and its origin.
 */
public interface ImageCaptureListener {
    void onImageCaptured(boolean cancelled, Mat frame, ResourceAction resource, Rect area, Point origin);
}
