package app.capture.listener;

/**
 * The rows a list screen holds and edits (add, move, remove, clear), under the name the detail and
 * field list screens give it; their base list presenter takes it as its PlaybackController.
 */
public interface SelectionController extends PlaybackController {
}
