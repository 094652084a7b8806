package app.capture.listener;

/**
 * The rectangle overlay's own steps: clipping a value to the screen, and the two states after
 * which it no longer takes rectangles as they come (frozen: only well inside the screen;
 * detached: no longer clipped).
 */
public interface CropListener {
    void applyRect(Object value);

    void freeze();

    void detach();
}
