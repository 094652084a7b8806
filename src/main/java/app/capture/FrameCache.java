package app.capture;

import java.util.HashMap;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import app.capture.listener.CaptureControllerContract;
import app.capture.listener.Matrix2;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import cv.geometry.Rect2;

/**
 * Frames from the capture source the controller selects, and the loaded template Mats by key.
 * Frames and crops are new Mats that the caller releases; kept templates are released here.
 */
public final class FrameCache implements Matrix2 {
    /** How long grabFrame waits for a frame. */
    public static final int FRAME_TIMEOUT_MS = 3000;

    public final CaptureControllerContract controller;
    public final HashMap<Object, Mat> templates = new HashMap<>();
    /** The interpolation flag crops are scaled with. */
    public volatile int level = Imgproc.INTER_AREA;

    public FrameCache(CaptureControllerContract controller) {
        this.controller = controller;
    }

    @Override
    public Mat grabFrame() {
        return controller.currentState().acquireFrame(FRAME_TIMEOUT_MS);
    }

    @Override
    public Mat crop(Mat frame, Rect2 rect, double scale) {
        return ImageHelpers.cropAndScale(frame, rect, scale, level);
    }

    @Override
    public boolean keepsFrame() {
        // Every frame is a copy the source made for this call.
        return false;
    }

    @Override
    public boolean keepsCrop() {
        // cropAndScale always copies.
        return false;
    }

    @Override
    public synchronized Mat get(Object key) {
        return templates.get(key);
    }

    @Override
    public synchronized void put(Object key, Mat mat) {
        Mat old = templates.put(key, mat);
        if (old != null && old != mat) old.release();
    }

    @Override
    public synchronized void remove(Object key) {
        Mat old = templates.remove(key);
        if (old != null) old.release();
    }

    @Override
    public synchronized boolean contains(Object key) {
        return templates.containsKey(key);
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public synchronized void reset() {
        for (Mat mat : templates.values()) mat.release();
        templates.clear();
    }
}
