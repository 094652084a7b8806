package app.capture.listener;

/** The resources an edit session loaded for its overlays, dropped when the session ends. */
public interface ResourceHub {
    void clear();
}
