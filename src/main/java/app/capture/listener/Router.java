package app.capture.listener;

/**
 * The rows of a gesture's or a record's child list, under the name their list screens give it;
 * their base list presenter takes it as its PlaybackController.
 */
public interface Router extends PlaybackController {
}
