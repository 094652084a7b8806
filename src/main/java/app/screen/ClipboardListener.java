package app.screen;

/**
 * Told when the editor's shared state (the copied or current entity) changes, so a screen that
 * shows it reads it again.
 */
public interface ClipboardListener {
    void onClipboardChanged();
}
