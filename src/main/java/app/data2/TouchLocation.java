package app.data2;

/**
 * Where a touch goes: a location kind, a mode, and the point and rectangle regions.
 */
public class TouchLocation {
    private int location;
    private int mode;
    private TouchPoint pointRegion;
    private TouchRect rectRegion;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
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
        copy.mode = mode;
        copy.getPointRegion().setPoint(getPointRegion().getPoint());
        copy.getPointRegion().getCode().setRaw(getPointRegion().getCode().getRaw());
        copy.getRectRegion().setRect(getRectRegion().getRect());
        copy.getRectRegion().getCode().setRaw(getRectRegion().getCode().getRaw());
        return copy;
    }
}
