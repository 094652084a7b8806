/*
 * Told when something opens or closes, and of progress as an int.
 */
package app.capture.listener;

public interface StateCallbacks {
    void onClose();
    void onOpen();
    void onProgress(int progress);
}
