package app.callback;

import android.graphics.Point;

import app.capture.listener.ColorController;

/**
 * Receives what a point picker overlay picked (a point or a list of points, null when the pick was
 * cancelled) with the size of the screen it was picked on. As a region callback it is the point
 * overlay's listener.
 */
public interface ValueCallback<T> extends ColorController.RegionCallback {
    void onValue(Object value, Point point);

    @Override
    default void onRegionSelected(Object region, Point at) {
        onValue(region, at);
    }
}
