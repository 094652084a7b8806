package app.capture.listener;

import android.graphics.Point;
import android.graphics.Rect;

import org.opencv.core.Mat;

public interface FilterController {

    void setCallback(FilterCallback callback);

    void removeCallback(FilterCallback callback);

    void reset();

    void apply(double similarityMeasure, int padding, String source);

    /**
     * Single-method callback, so a lambda can be passed to setCallback.
     */
    interface FilterCallback {
        boolean accept(String source, Mat image, Rect rect, Point point);
    }
}
