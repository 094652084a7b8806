package app.callback;

import android.graphics.Point;

/**
 * Told the reply of the colour pick screen (app.capture2.ImageCaptureBridge): whether it was
 * cancelled, the colour, where the pick started and ended, its description (only when not
 * cancelled) and the pick mode.
 */
public interface ColorPickListener {
    void onColorPicked(boolean cancelled, Integer color, Point start, Point end, String description, Integer mode);
}
