/*
 * Receives progress as an integer percent and free-text status messages.
 */
package app.callbacks;

public interface ProgressListener {
    void onProgress(int percent);

    void onMessage(String message);
}
