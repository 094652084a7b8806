package app.settings.model;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.data2.TouchPoint;
import app.model5.SwapAction;

/** The step of type 200: a swipe along its points, from the first to the last. */
public class PointPairHolder extends SwapAction {
    @SerializedName("pts")
    private List<TouchPoint> points;

    @Override
    public int defaultActionType() {
        return 200;
    }

    /** A swipe has a start and an end: a missing list is created with those two points. */
    public List<TouchPoint> getItems() {
        if (points == null) {
            points = new ArrayList<>();
            points.add(TouchPoint.create());
            points.add(TouchPoint.create());
        }
        return points;
    }

    public TouchPoint getFirst() {
        return getItems().get(0);
    }

    public TouchPoint getLast() {
        List<TouchPoint> items = getItems();
        return items.get(items.size() - 1);
    }

    /**
     * A new swipe's two points from the screen's full size, as the finger step's are: the centre,
     * and one point size to its right.
     */
    public void initPoints(int width, int height, int size) {
        getFirst().setPoint(new Point(width / 2, height / 2));
        getLast().setPoint(new Point(width / 2 + size, height / 2));
    }
}
