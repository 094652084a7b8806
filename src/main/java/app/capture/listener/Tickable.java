package app.capture.listener;

/**
 * Interface for components that receive ticks.
 */
public interface Tickable {
    /**
     * ScreenListener and Pollable extend this without adding methods.
     */
    void tick();  // Called on each tick
}
