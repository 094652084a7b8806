package app.callback;

import android.graphics.Point;

/**
 * Receives what a point picker overlay picked (a point or a list of points, null when the pick was
 * cancelled) with the size of the screen it was picked on.
 */
public interface ValueCallback<T> {
    void onValue(Object value, Point point);
}
