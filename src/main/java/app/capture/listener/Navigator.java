package app.capture.listener;

/**
 * The rows of a function's child list, under the name its list screen gives it; the base list
 * presenter takes it as its PlaybackController.
 */
public interface Navigator extends PlaybackController {
}
