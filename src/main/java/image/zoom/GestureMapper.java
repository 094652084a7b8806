/*
 * Implements ViewMapper by handing coordinate work to a shared ZoomState and choosing the rotation
 * direction from the current session's original size. Methods that need the other orientation call
 * applyOrientation on the zoom, compute, and then call snapshot.restore. This keeps the shared
 * state unchanged once they return, so those pairs must stay balanced and must not nest. Rotation
 * methods do nothing when there is no session or when the target size already matches the
 * session's orientation. Construction registers a callback with the session controller and calls
 * get once on each extra spec.
 */
package image.zoom;

import app.api2.UserSessionApi;
import app.capture.listener.CacheSpec;
import app.core.CallbackDispatcher;
import app.data.DeviceInfo;
import app.model4.MacroRecord;
import app.prefs2.Settings2;

import cv.geometry.Rect2;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class GestureMapper implements ViewMapper{
    public final DeviceInfo layout;
    public final ZoomState zoom;
    public final Settings2 density;
    public final UserSessionApi controller;

    public GestureMapper(DeviceInfo layout, UserSessionApi controller, ZoomState zoom, Settings2 density, CacheSpec... clock) {
        this.layout = layout;
        this.controller = controller;
        this.zoom = zoom;
        this.density = density;
        controller.fetchFeed(new CallbackDispatcher(1, zoom));
        // Each spec's get runs only for its side effects; the returned values are dropped.
        for (CacheSpec spec : clock) {
            spec.get();
        }
    }

    @Override
    public final void mapPoint(int offsetMode, Point point) {
        zoom.mapPointWithZoom(point, offsetMode, true);
    }

    @Override
    public final Point getViewCenter(View view, int[] outScreenLocation) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        // Copies the raw top-left only when a usable array is given; a null or one-element array
        // is skipped.
        if (outScreenLocation != null && outScreenLocation.length > 1) {
            outScreenLocation[0] = viewLocation[0];
            outScreenLocation[1] = viewLocation[1];
        }

        // Offsets by half the configured point size, not half the view size: a view at (100, 200)
        // with a 40 px point size yields (120, 220).
        viewLocation[0] += density.getPointSizePx() / 2;
        viewLocation[1] += density.getPointSizePx() / 2;
        return new Point(viewLocation[0], viewLocation[1]);
    }

    @Override
    public final void mapRectToDisplay(Rect rect) {
        Point displayOffset = layout.getScreenSize();
        rotateRectWithPoint(rect, displayOffset);
    }

    // True when there is no session or the given size already has the session's orientation, so nothing is rotated.
    public final boolean isOutOfBounds(Point outOfBounds) {
        MacroRecord record = controller.getSession();
        if (record == null) {
            return true;
        }
        return isPortrait() == outOfBounds.x < outOfBounds.y;
    }

    public final boolean isPortrait() {
        MacroRecord record = controller.getSession();
        if (record == null) {
            return true;
        }
        // Portrait means the session's original x is strictly smaller than its original y, so a
        // square session counts as landscape and no session counts as portrait.
        return controller.getSession().getOriginalX() < controller.getSession().getOriginalY();
    }

    @Override
    public final Rect createRect(int offsetMode) {
        // Starts from the whole image in image coordinates, so the result is the image's footprint
        // in the view after the offset mode and clipping are applied.
        Rect rect = new Rect(0, 0, zoom.imageWidth, zoom.imageHeight);
        mapRectScaled(offsetMode, rect);
        return rect;
    }

    @Override
    public final void normalizePoint(Point point) {
        zoom.toImageCoords(point);
    }

    @Override
    public final void mapRectForward(Rect rect) {
        Rect2 newRect = zoom.mapRegion(rect.left, rect.top, rect.width(), rect.height());
        // Converts Rect2's origin-plus-size form back into Rect's edge form.
        rect.set(newRect.x, newRect.y, newRect.x + newRect.width, newRect.y + newRect.height);
    }

    @Override
    public final void mapRectByDensity(Rect rect) {
        // Scales each axis separately and adds no centering offset, unlike mapRegion; truncation
        // happens before clipping.
        double densityX = zoom.getScaleX();
        double densityY = zoom.getScaleY();
        Rect2 scaledRect = zoom.clipRect(
                (int) (rect.left * densityX),
                (int) (rect.top * densityY),
                (int) (rect.width() * densityX),
                (int) (rect.height() * densityY));
        rect.set(scaledRect.x, scaledRect.y, scaledRect.x + scaledRect.width, scaledRect.y + scaledRect.height);
    }

    @Override
    public final void rotatePointWithBounds(Point point, Point outOfBounds) {
        if(isOutOfBounds(outOfBounds)){
            return;
        }
        if (isPortrait()) {
            zoom.rotateCounterClockwise(point);
        } else {
            zoom.rotateClockwise(point);
        }
    }

    @Override
    public final void mapRectInverse(Rect rect) {
        zoom.applyOrientation(isPortrait());
        Rect2 newRect = zoom.mapRegion(rect.left, rect.top, rect.width(), rect.height());
        // Restoring before rect.set is fine because newRect already holds the result computed in
        // the swapped state.
        zoom.snapshot.restore();
        rect.set(newRect.x, newRect.y, newRect.x + newRect.width, newRect.y + newRect.height);
    }

    @Override
    public final void mapPointToDisplay(Point point) {
        rotatePointWithBounds(point, layout.getScreenSize());
    }

    @Override
    public final void rotateBackPoint(Point point) {
        zoom.applyOrientation(isPortrait());
        zoom.toImageCoords(point);
        zoom.snapshot.restore();
    }

    @Override
    public final void mapRectWithRotation(Rect rect) {
        zoom.applyOrientation(isPortrait());
        double densityX = zoom.getScaleX();
        double densityY = zoom.getScaleY();
        Rect2 scaledRect = zoom.clipRect(
                (int) (rect.left * densityX),
                (int) (rect.top * densityY),
                (int) (rect.width() * densityX),
                (int) (rect.height() * densityY));
        zoom.snapshot.restore();
        rect.set(scaledRect.x, scaledRect.y, scaledRect.x + scaledRect.width, scaledRect.y + scaledRect.height);
    }

    @Override
    public final Point getDisplayCenter() {
        return layout.getScreenSize();
    }

    @Override
    public final void rotateRectBack(Rect rect) {
        // Undoes rotateRectWithPoint for the same session: the portrait branch rotates the
        // top-right corner clockwise. With viewWidth 100, the rect with left, top, right, bottom
        // (70, 10, 80, 50) returns to (10, 20, 50, 30).
        if (isOutOfBounds(layout.getScreenSize())) {
            return;
        }
        Point corner;
        if (isPortrait()) {
            corner = new Point(rect.right, rect.top);
            zoom.rotateClockwise(corner);
        } else {
            corner = new Point(rect.left, rect.bottom);
            zoom.rotateCounterClockwise(corner);
        }
        int width = rect.width();
        int height = rect.height();
        rect.left = corner.x;
        rect.top = corner.y;
        // Width and height trade places because the rectangle has turned a quarter turn.
        rect.right = corner.x + height;
        rect.bottom = corner.y + width;
    }

    @Override
    public final void mapRectScaled(int offsetMode, Rect rect) {
        Point center = new Point();
        center.x = rect.left;
        center.y = rect.top;
        zoom.mapPointWithZoom(center, offsetMode, false);
        // Only the top-left goes through mapPointWithZoom, and it is left unclamped so clipRect
        // can trim the rect; the size is scaled by the single zoom factor.
        int width = (int) (zoom.getScale() * rect.width());
        int height = (int) (zoom.getScale() * rect.height());
        Rect2 scaledRect = zoom.clipRect(center.x, center.y, width, height);
        rect.set(scaledRect.x, scaledRect.y, scaledRect.x + scaledRect.width, scaledRect.y + scaledRect.height);
    }

    @Override
    public final void offsetPointHalf(Point point, int width, int height) {
        // Integer division drops the remainder, so a width of 5 moves x left by 2.
        point.x -= width / 2;
        point.y -= height / 2;
    }

    @Override
    public final void mapRectScaledRotated(int offsetMode, Rect rect) {
        zoom.applyOrientation(isPortrait());
        Point center = new Point();
        center.x = rect.left;
        center.y = rect.top;
        zoom.mapPointWithZoom(center, offsetMode, false);
        int width = (int) (zoom.getScale() * rect.width());
        int height = (int) (zoom.getScale() * rect.height());
        Rect2 scaledRect = zoom.clipRect(center.x, center.y, width, height);
        zoom.snapshot.restore();
        rect.set(scaledRect.x, scaledRect.y, scaledRect.x + scaledRect.width, scaledRect.y + scaledRect.height);
    }

    @Override
    public final void mapPointScaled(int offsetMode, Point point) {
        zoom.applyOrientation(isPortrait());
        // Clamps the point because applyCorrection is true, using limits taken from the swapped
        // display size.
        zoom.mapPointWithZoom(point, offsetMode, true);
        zoom.snapshot.restore();
    }

    @Override
    public final void mapPointForward(Point point) {
        // Rotates the opposite way from rotatePointWithBounds for the same orientation. Clockwise
        // (x, y) to (y, viewWidth - x) followed by counter-clockwise returns the original point.
        if (isOutOfBounds(layout.getScreenSize())) {
            return;
        }
        if (isPortrait()) {
            zoom.rotateClockwise(point);
        } else {
            zoom.rotateCounterClockwise(point);
        }
    }

    @Override
    public final void rotateRectWithPoint(Rect rect, Point outOfBounds) {
        if(isOutOfBounds(outOfBounds)){
            return;
        }
        Point corner;
        if (isPortrait()) {
            // Portrait picks the bottom-left corner because a counter-clockwise quarter turn, (x,
            // y) to (viewWidth - y, x), makes it the new top-left. With viewWidth 100, left, top,
            // right, bottom (10, 20, 50, 30) becomes (70, 10, 80, 50).
            corner = new Point(rect.left, rect.bottom);
            zoom.rotateCounterClockwise(corner);
        } else {
            corner = new Point(rect.right, rect.top);
            zoom.rotateClockwise(corner);
        }
        int width = rect.width();
        int height = rect.height();
        rect.left = corner.x;
        rect.top = corner.y;
        rect.right = corner.x + height;
        rect.bottom = corner.y + width;
    }
}
