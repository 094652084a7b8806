/*
 * Turns a captured screen matrix into a single-pixel match overlay for ProcessedMatchFunction. map
 * searches the matrix inside the given bounds with ImageHelpers.findPoint. When a point is found,
 * it returns an OffsetOverlay wired to the owning library's session; otherwise it returns null.
 */
package app.scripting;

import android.graphics.Point;

import app.data.Mapper;
import app.registry.AppRegistry;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;

import cv.geometry.Rect2;

import org.opencv.core.Mat;

public final class MatchPointCallback implements Mapper {
    public final TemplateMatchLibrary.ProcessedMatchFunction function;
    /**
     * right and bottom give the far edge of the search area and go to findPoint after the
     * rectangle's x and y.
     */
    public final int method, right, bottom;
    public final double threshold;
    public final Rect2 searchRect;
    
    public MatchPointCallback(TemplateMatchLibrary.ProcessedMatchFunction function, Rect2 searchRect, int x, int y, int method, double threshold) {
        this.function = function; this.searchRect = searchRect;
        this.right = x; this.bottom = y;
        this.method = method; this.threshold = threshold;
    }
    
    @Override public Object map(Object varg) {
        Mat matrix = (Mat) varg;
        TemplateMatchLibrary.BaseMatchFunction owner = function;
        Mat address = matrix;
        int[] found = ImageHelpers.findPoint(address, searchRect.x, searchRect.y, right, bottom, method, threshold);
        OffsetOverlay result = null;
        if (found != null) {
            AppRegistry registry = (AppRegistry) owner.owner.session;
            Point point = new Point(found[0], found[1]);
            // The overlay wraps a 1×1 shape at the found coordinates, marked scaled, and its point
            // is a dimension request at the same place, marked relative.
            Shape shape = registry.newRectRequest(point.x, point.y, 1, 1);
            shape.scaled = true;
            result = new OffsetOverlay(shape, null, 0.0);
            result.session = registry;
            result.defaults = registry.defaults;
            result.handler = registry.getHandler(OffsetOverlay.OffsetOverlayPrototype.class);
            ScreenPoint screenPoint = registry.newDimensionRequest(point.x, point.y);
            screenPoint.relative = true;
            result.point = screenPoint;
        }
        return result;
    }
}
