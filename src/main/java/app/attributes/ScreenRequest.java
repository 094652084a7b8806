package app.attributes;

/** Asks the overlay's screen stack to show the screen of a screen id with its arguments. */
public final class ScreenRequest {
    public final int screenId;
    public final AttributeBundle data;

    public ScreenRequest(int screenId, AttributeBundle data) {
        this.screenId = screenId;
        this.data = data;
    }
}
