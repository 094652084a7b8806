package app.result;

import android.graphics.Point;

import app.capture.listener.ColorController;

/**
 * Told the region (of type T) a capture overlay placed and where, under the name the read-text
 * screen gives it; the overlay holds it as its region callback.
 */
public interface CaptureListener<T> extends ColorController.RegionCallback {
    void onResult(Object payload, Point at);

    @Override
    default void onRegionSelected(Object region, Point at) {
        onResult(region, at);
    }
}
