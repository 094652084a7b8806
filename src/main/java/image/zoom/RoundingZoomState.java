/*
 * Maps coordinates by the per-axis scale alone, with no centering offset, then clamps to [0,
 * display size - 1] and rounds: scale 1.5 and x 3 give 4.5, which becomes 5.
 */
package image.zoom;

import android.graphics.Point;

import static java.lang.Math.max;
import static java.lang.Math.min;

public final class RoundingZoomState extends ZoomState {
    public RoundingZoomState(Point view) {
        super(view);
    }

    @Override
    public int scaleYCoord(int y) {
        return (int)Math.round(max(min(getScaleY()* y, getDisplayHeight() - 1), 0.0));
    }

    @Override
    public int scaleXCoord(int x) {
        return (int)Math.round(max(min(getScaleX()* x, getDisplayWidth() - 1), 0.0));
    }
}
