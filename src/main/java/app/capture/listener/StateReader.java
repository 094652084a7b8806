/*
 * Reads three flags, enabled, locked and ready, and a double level.
 */
package app.capture.listener;

public interface StateReader {
    boolean isEnabled();
    boolean isLocked();
    boolean isReady();
    double getLevel();
}
