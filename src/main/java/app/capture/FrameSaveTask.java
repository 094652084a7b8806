package app.capture;

import java.util.List;

import org.opencv.core.Mat;

import app.action.ClickAction;
import cv.geometry.Rect2;

/**
 * Hands a recorded click and the crop around it to the recorder's listener on the main thread;
 * the whole frame it was cut from is released then.
 */
public final class FrameSaveTask implements Runnable {
    public final ImageRecordManager manager;
    public final List<ClickAction> clicks;
    public final Mat crop;
    public final Rect2 area;
    public final Mat frame;

    public FrameSaveTask(ImageRecordManager manager, List<ClickAction> clicks, Mat crop, Rect2 area, Mat frame) {
        this.manager = manager;
        this.clicks = clicks;
        this.crop = crop;
        this.area = area;
        this.frame = frame;
    }

    @Override
    public void run() {
        try {
            manager.listener.onRecorded(clicks, crop, area);
        } finally {
            frame.release();
        }
    }
}
