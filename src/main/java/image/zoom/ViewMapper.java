/*
 * Declares the mapping operations between image, view and display space that GestureMapper
 * implements, covering points and rectangles, scaling, clipping and quarter-turn rotation. Most
 * methods change their Point or Rect argument in place; only createRect, getViewCenter and
 * getDisplayCenter return values.
 */
package image.zoom;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface ViewMapper {

    void mapPoint(int offsetMode, Point point);

    Point getViewCenter(View view, int[] outScreenLocation);

    void mapRectToDisplay(Rect rect);

    Rect createRect(int offsetMode);

    void normalizePoint(Point point);

    void mapRectForward(Rect rect);

    void mapRectByDensity(Rect rect);

    void rotatePointWithBounds(Point point, Point bounds);

    void mapRectInverse(Rect rect);

    void mapPointToDisplay(Point point);

    void rotateBackPoint(Point point);

    void mapRectWithRotation(Rect rect);

    Point getDisplayCenter();

    void rotateRectBack(Rect rect);

    void mapRectScaled(int offsetMode, Rect rect);

    void offsetPointHalf(Point point, int width, int height);

    void mapRectScaledRotated(int offsetMode, Rect rect);

    void mapPointScaled(int offsetMode, Point point);

    void mapPointForward(Point point);

    void rotateRectWithPoint(Rect rect, Point point);

}
