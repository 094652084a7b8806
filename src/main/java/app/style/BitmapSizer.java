package app.style;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.action.ResourceAction;

import app.data.DeviceInfo;

import app.data2.TouchEvent;

import app.match.RectPointPair;

/**
 * Estimates the byte cost of a bitmap for a given event from the event's
 * location type, the action's coordinate data, the viewport and the device's
 * normalized size.
 *
 * Cost formula by location type:
 *   0 -> source rect area x 1000 x viewport area / source point area
 *   1 -> 1000
 *   2 -> rect width x height x 1000
 *   3 -> normalized screen area x 1000
 * When caching is requested, the normalized screen cost is added as a base
 * (type 1 replaces it).
 */
public final class BitmapSizer {
    /** area (px) -> estimated byte cost */
    private static final long PX_TO_BYTES = 1000L;

    public final long baseCost;
    public Point viewport;
    public AttributeMap attributes;

    public BitmapSizer(DeviceInfo canvasInfo) {
        Point normalizedSize = canvasInfo.getNormalizedSize();
        // Computed once from the canvas. For example, a normalized size of 720 x 1280 gives
        // 921,600 x 1000 = 921,600,000.
        this.baseCost = normalizedSize.x * normalizedSize.y * PX_TO_BYTES;
    }

    /**
     * Estimates the byte cost of a bitmap for the given event, without the base cost.
     */
    public final long estimate(@NonNull TouchEvent event) {
        // Needs attributes assigned first. If the entry is missing or its resource type is not 0,
        // coords stays null, so a type 0 event then costs nothing.
        ResourceAction bitmapAction = attributes.getTyped(0, event.getEventId());
        RectPointPair coords = bitmapAction != null ? bitmapAction.getCoordCounter() : null;
        return computeCost(event, coords, false);
    }

    public final long computeCost(@NonNull TouchEvent event, RectPointPair coords, boolean shouldCache) {
        long cost = shouldCache ? baseCost : 0L;
        // Location types outside 0 to 3 keep the starting cost, which is the base when caching and
        // 0 otherwise.
        switch (event.getLocation().getLocation()) {
            case 1:
                // This assigns rather than adds, so any base cost is dropped and type 1 always
                // costs exactly 1000.
                cost = PX_TO_BYTES;
                break;
            case 0:
                if (coords != null) {
                    Rect regionRect = coords.getRect();
                    Point sourceCoords = coords.getSecondPoint();

                    if (regionRect != null && sourceCoords != null) {
                        long regionCost = regionRect.height() * regionRect.width() * PX_TO_BYTES;

                        // Scales the region by viewport area over source area. A 10 x 20 region
                        // (200,000) with a 100 x 100 viewport and a 50 x 50 source gives 200,000 x
                        // 10,000 / 2,500 = 800,000. Needs viewport set; a zero source area throws
                        // ArithmeticException.
                        cost += regionCost * viewport.x * viewport.y / ((long) sourceCoords.x * sourceCoords.y);
                    }
                }

                break;

            case 3:
                // With caching on, the screen cost is counted twice here.
                cost += baseCost;
                break;

            case 2:
                Rect rect = event.getLocation().getRectRegion().getRect();
                if (rect != null) {
                    cost += rect.height() * rect.width() * PX_TO_BYTES;
                }
                break;
        }

        return cost;
    }
}
