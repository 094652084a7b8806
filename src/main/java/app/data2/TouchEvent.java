package app.data2;

/**
 * The touch a template condition checks: the id of the event it looks for and where it touches.
 */
public class TouchEvent {
    private String eventId;
    private TouchLocation location;
    private TouchStatus status;

    public String getEventId() {
        return eventId;
    }

    /** The event id, as the key its resource is looked up by. */
    public String getKey() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /** Created on first read, so it is never null. */
    public TouchLocation getLocation() {
        if (location == null) {
            location = new TouchLocation();
        }
        return location;
    }

    /** Created on first read, so it is never null. */
    public TouchStatus getStatus() {
        if (status == null) {
            status = new TouchStatus();
        }
        return status;
    }

    public TouchLocation getTarget() {
        return getLocation();
    }
}
