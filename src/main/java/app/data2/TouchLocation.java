package app.data2;

/**
 * Where a touch goes: a location kind (the search area screen's mode) and the point and rectangle
 * regions.
 */
public class TouchLocation {
    private int location;
    private TouchPoint pointRegion;
    private TouchRect rectRegion;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /** Location 1 is a point, 2 a rectangle, 3 the whole screen; 0 takes its region from options. */
    public boolean isPointType() {
        return location == 1;
    }

    public boolean isRectType() {
        return location == 2;
    }

    public boolean isOtherType() {
        return location == 3;
    }

    /** The location kind under the name the search area screen's model uses for its mode. */
    public int getMode() {
        return location;
    }

    public void setMode(int mode) {
        this.location = mode;
    }

    /** Created on first read, so it is never null. */
    public TouchPoint getPointRegion() {
        if (pointRegion == null) {
            pointRegion = TouchPoint.create();
        }
        return pointRegion;
    }

    public TouchPoint getPoint() {
        return getPointRegion();
    }

    /** Created on first read, so it is never null. */
    public TouchRect getRectRegion() {
        if (rectRegion == null) {
            rectRegion = new TouchRect();
        }
        return rectRegion;
    }

    public TouchRect getRegion() {
        return getRectRegion();
    }

    /** A deep copy: changing the copy's regions leaves this one as it is. */
    public TouchLocation copy() {
        TouchLocation copy = new TouchLocation();
        copy.location = location;
        copy.getPointRegion().setPoint(getPointRegion().getPoint());
        copy.getPointRegion().getCode().setRaw(getPointRegion().getCode().getRaw());
        copy.getRectRegion().setRect(getRectRegion().getRect());
        copy.getRectRegion().getCode().setRaw(getRectRegion().getCode().getRaw());
        return copy;
    }

    /** The location kind as the step list reads it: 1 the point, 2 the rectangle, 3 the screen. */
    public int getTargetType() {
        return location;
    }

    public TouchPoint getFirstTarget() {
        return getPointRegion();
    }

    public TouchRect getSecondTarget() {
        return getRectRegion();
    }

    /** Whether the location is a point or a rectangle, whose region keeps to screen edges. */
    public boolean hasReference() {
        return isPointType() || isRectType();
    }

    /** The code of the region in use, the point's or the rectangle's; null for other kinds. */
    public PackedCode getReference() {
        return isPointType() ? getPointRegion().getAnchor() : isRectType() ? getRectRegion().getAnchor() : null;
    }
}
