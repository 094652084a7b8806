package app.capture.listener;

/**
 * Told that the session's link changed (the watcher's session emitted), with nothing more.
 */
public interface LinkListener {
    void onChanged();
}
