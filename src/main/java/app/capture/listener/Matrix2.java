package app.capture.listener;

import org.opencv.core.Mat;

import cv.geometry.Rect2;

/**
 * Manages visual transformations and region state.
 */
public interface Matrix2 {

    Mat getCurrent();

    /**
     * get, put, remove and contains share an Object key rather than a typed one.
     */
    Mat get(Object key);

    void put(Object key, Mat mat);

    void remove(Object key);

    void setMode(int mode);

    /**
     * Takes a boxed Integer, so null can be passed.
     */
    void setThreshold(Integer threshold);

    /**
     * transform and setRegion both pair a Rect2 with a double score.
     */
    Mat transform(Mat mat, Rect2 rect, double score);

    void setRegion(Rect2 rect, double score);

    void setActive(boolean active);

    void setEnabled(boolean enabled);

    void start();

    void stop();

    void reset();

    boolean contains(Object key);

    boolean hasChanged();

    boolean isReady();

}
