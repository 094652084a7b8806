package app.capture.listener;

import org.opencv.core.Mat;

import cv.geometry.Rect2;

/**
 * The frames the matchers work on and the template Mats kept between matches.
 */
public interface Matrix2 {

    /** A frame of the current capture source; null when none came in time. */
    Mat grabFrame();

    /** The part of frame inside rect, scaled by scale. */
    Mat crop(Mat frame, Rect2 rect, double scale);

    /** Whether the cache still owns what grabFrame gave, so that the caller must not release it. */
    boolean keepsFrame();

    /** Whether the cache still owns what crop gave. */
    boolean keepsCrop();

    /**
     * get, put, remove and contains share an Object key rather than a typed one.
     */
    Mat get(Object key);

    void put(Object key, Mat mat);

    void remove(Object key);

    boolean contains(Object key);

    /** Releases every kept Mat. */
    void reset();

    /**
     * The OpenCV interpolation flag crop scales with (0 to 16; the session starts at 3,
     * INTER_AREA). A script sets it with the run's level.
     */
    void setLevel(int level);
}
