package app.capture.listener;

/** The presenter whose state the edit-mode panel's tool bar binds to (the edit session's presenter). */
public interface OverlayHost {
}
