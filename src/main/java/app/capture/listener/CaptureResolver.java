package app.capture.listener;

/** What a list screen's controller is built with to find its screen's items (ItemSource gives them). */
public interface CaptureResolver {
}
