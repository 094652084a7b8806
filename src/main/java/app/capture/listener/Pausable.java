package app.capture.listener;

/**
 * Interface for components that can be paused.
 */
public interface Pausable {
    /**
     * Reporter and PanelControls extend this, so they must also implement pause.
     */
    void pause();  // Pause the component or process
}
