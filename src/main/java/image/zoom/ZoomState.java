/*
 * Holds an image size and a view size and maps image coordinates into the view. The view's axes
 * are swapped when the image is wider than tall, one scale factor is chosen, and results are
 * centered, clamped or clipped to the display size. Two four-entry arrays, scales and offsets,
 * adjust the edges in mapPointWithZoom. applyOrientation saves the state in the snapshot and swaps
 * image and view, and Snapshot.restore puts them back, so each applyOrientation needs one restore
 * before the next.
 */
package image.zoom;

import android.graphics.Point;

import app.util2.AppUtils;
import app.util2.Utils2;

import cv.geometry.Rect2;

import static java.lang.Math.max;
import static java.lang.Math.min;

public class ZoomState {

    public final Snapshot snapshot = new Snapshot(this);
    public int imageWidth, imageHeight;
    public int viewWidth, viewHeight;
    /**
     * Indices 0 and 2 feed the horizontal edges and indices 1 and 3 the vertical ones in
     * mapPointWithZoom; both arrays start as all zeros.
     */
    public double[] scales, offsets;

    public ZoomState(Point viewDimension) {
        scales = new double[4];
        offsets = new double[4];
        setViewSize(viewDimension);
    }

    public final Rect2 mapRegion(int x, int y, int w, int h) {
        x = scaleXCoord(x);
        y = scaleYCoord(y);
        w = (int) (w * getScale());
        h = (int) (h * getScale());
        return clipRect(x, y, w, h);
    }

    public static void shrinkVertical(int[] bounds, double factor) {
        // bounds holds x, y, width and height. The height shrinks by factor and the top moves down
        // by half the removed amount, keeping the center: height 100 with factor 0.2 becomes 80,
        // and y grows by 10.
        int originalHeight = bounds[3];
        bounds[3] = (int) (originalHeight * (1 - factor));
        bounds[1] += (int) ((originalHeight - bounds[3]) / 2.0);
    }

    public static void shrinkHorizontal(int[] bounds, double factor) {
        int originalWidth = bounds[2];
        bounds[2] = (int) (originalWidth * (1 - factor));
        bounds[0] += (int) ((originalWidth - bounds[2]) / 2.0);
    }

    public void setDimensions(Point image, Point view) {
        imageWidth = image.x;
        imageHeight = image.y;
        viewWidth = view.x;
        viewHeight = view.y;
    }

    public void setViewSize(Point outgoing) {
        viewWidth = outgoing.x;
        viewHeight = outgoing.y;
    }

    public final void mapPointWithZoom(Point point, int variableQuality, boolean applyCorrection) {
        // Flag 5 is tested before flag 1, and flag 10 before flag 2, so the first matching formula
        // wins.
        int bitmask = AppUtils.mapFlags(variableQuality);
        double scale = getScale();
        double widthScaled = getDisplayWidth();
        double heightScaled = getDisplayHeight();
        double widthOffset = (widthScaled - scale * imageWidth) / 2.0;
        double heightOffset = (heightScaled - scale * imageHeight) / 2.0;

        double scaledX = scale * point.x;
        double scaledY = scale * point.y;

        // With scales and offsets all zero, the three horizontal formulas reduce to widthOffset +
        // scaledX (centered, as in scaleXCoord), scaledX alone (flush left), and 2 * widthOffset +
        // scaledX (flush right).
        double outputX = Utils2.hasFlag(bitmask, 5)
                ? (offsets[0] - scale * scales[0] - offsets[2] +
                        scale * scales[2]) / 2 + widthOffset + scaledX
                : Utils2.hasFlag(bitmask, 1) ? offsets[0] - scale * scales[0] + scaledX
                : scale * scales[2] + (widthOffset * 2 - offsets[2]) + scaledX;
        double outputY = Utils2.hasFlag(bitmask, 10)
                ? (offsets[1] - scale * scales[1] - offsets[3] +
                        scale * scales[3]) / 2 + heightOffset + scaledY
                :  Utils2.hasFlag(bitmask, 2) ? offsets[1] - scale * scales[1] + scaledY
                : scale * scales[3] + (heightOffset * 2 - offsets[3]) + scaledY;

        point.x = (int) outputX;
        point.y = (int) outputY;

        if (applyCorrection) {
            clampPoint(point);
        }
    }

    public int getDisplayWidth() {
        // A landscape image swaps the view's axes: a 200 x 100 image in a 1080 x 1920 view gives
        // display width 1920 and height 1080.
        return imageWidth > imageHeight ? viewHeight : viewWidth;
    }

    public void setScale(double zoom) {

    }

    public double getScale() {
        // Picks the scale along the image's shorter side, or the horizontal scale when the image
        // is square. If imageWidth or imageHeight is 0, the double division gives Infinity or NaN
        // instead of throwing.
        return imageWidth > imageHeight ? getScaleY() : getScaleX();
    }

    public int getDisplayHeight() {
        return imageWidth > imageHeight ? viewWidth : viewHeight;
    }

    public int scaleXCoord(int x) {
        double widthOffset = (getDisplayWidth() - getScale() * imageWidth) / 2.0;
        return (int) (widthOffset + getScale() * x);
    }

    public int scaleYCoord(int y) {
        // Centers the scaled image: a 100 x 100 image in a 1080 x 1920 view uses scale 10.8, so
        // the y offset is (1920 - 1080) / 2 = 420 and y 50 maps to 960.
        double heightOffset = (getDisplayHeight() - getScale() * imageHeight) / 2.0;
        return (int) (heightOffset + getScale() * y);
    }

    public double getScaleX() {
        return (double) getDisplayWidth() / imageWidth;
    }

    public double getScaleY() {
        return (double) getDisplayHeight() / imageHeight;
    }

    public void applyOrientation(boolean basedOnHeight) {
        Snapshot saved = snapshot;
        // Saves references to the arrays, not copies; calling again before restore overwrites the
        // saved values.
        saved.viewWidth = viewWidth;
        saved.viewHeight = viewHeight;
        saved.imageWidth = imageWidth;
        saved.imageHeight = imageHeight;
        saved.scales = scales;
        saved.offsets = offsets;

        // Image and view sizes trade places; the view takes the image's sides, shorter one first.
        Point swappedOutgoing = new Point();
        swappedOutgoing.x = min(saved.imageWidth, saved.imageHeight);
        swappedOutgoing.y = max(saved.imageWidth, saved.imageHeight);
        Point flippedImage = new Point();
        if (basedOnHeight) {
            flippedImage.x = min(saved.viewWidth, saved.viewHeight);
            flippedImage.y = max(saved.viewWidth, saved.viewHeight);
        } else {
            flippedImage.x = max(saved.viewWidth, saved.viewHeight);
            flippedImage.y = min(saved.viewWidth, saved.viewHeight);
        }
        // setDimensions is overridable, so a subclass that recomputes derived values in it does so
        // for the swapped sizes as well, and again when restore calls it.
        setDimensions(flippedImage, swappedOutgoing);
        // The two arrays are exchanged too; restore puts the originals back.
        scales = saved.offsets;
        offsets = saved.scales;
    }

    public void toImageCoords(Point point) {
        point.x = scaleXCoord(point.x);
        point.y = scaleYCoord(point.y);
        clampPoint(point);
    }

    public void setImageSize(Point imageSize) {
        if (imageSize == null) {
            return;
        }

        imageWidth = imageSize.x;
        imageHeight = imageSize.y;
    }

    public void rotateClockwise(Point point) {
        int temp = point.x;
        point.x = point.y;
        // Uses viewWidth, which applyOrientation may have set from the image's shorter side, so
        // the result depends on whether a swap is active.
        point.y = viewWidth - temp;
    }

    public void rotateCounterClockwise(Point point) {
        int temp = point.y;
        point.y = point.x;
        point.x = viewWidth - temp;
    }

    public final void clampPoint(Point point) {
        point.x = max(min(point.x, getDisplayWidth() - 1), 0);
        point.y = max(min(point.y, getDisplayHeight() - 1), 0);
    }

    public final Rect2 clipRect(int x, int y, int w, int h) {
        int maxWidth = getDisplayWidth();
        int maxHeight = getDisplayHeight();
        // Unlike clampPoint, the edges may reach the display size itself: x 1000 with width 200 on
        // a 1080-wide display gives width 80.
        int left = max(min(x, maxWidth), 0);
        int top = max(min(y, maxHeight), 0);
        int right = max(min(left + w, maxWidth), 0);
        int bottom = max(min(top + h, maxHeight), 0);
        return new Rect2(left, top, right - left, bottom - top);
    }

    public void mapRectWithZoom(Rect2 rect, int variableQuality) {
        Point point = new Point();
        point.x = rect.x;
        point.y = rect.y;
        mapPointWithZoom(point, variableQuality, false);
        rect.x = point.x;
        rect.y = point.y;
        rect.width = (int) (rect.width * getScale());
        rect.height = (int) (rect.height * getScale());
        Rect2 clippedRect = clipRect(rect.x, rect.y, rect.width, rect.height);
        rect.x = clippedRect.x;
        rect.y = clippedRect.y;
        rect.width = clippedRect.width;
        rect.height = clippedRect.height;
    }

    public static final class Snapshot {

        public final ZoomState owner;
        public double[] scales;
        public double[] offsets;
        public int imageWidth, imageHeight;
        public int viewWidth, viewHeight;

        public Snapshot(ZoomState owner) {
            this.owner = owner;
        }

        /**
         * Only meaningful after applyOrientation has filled these fields; otherwise it writes zero
         * sizes and null arrays into the owner.
         */
        public final void restore() {
            Point outgoing = new Point();
            outgoing.x = imageWidth;
            outgoing.y = imageHeight;
            Point dimension = new Point();
            dimension.x = viewWidth;
            dimension.y = viewHeight;
            owner.setDimensions(outgoing, dimension);
            owner.scales = scales;
            owner.offsets = offsets;
        }
    }
}
