package app.capture.listener;

/** Runs one request at a time and reports it to its listener. */
public interface RequestController {

    void setListener(Listener listener);

    void start(int apiKey, int configId);

    boolean isRunning();

    void cancel();

    /** The capture callback under the name the request task gives it. */
    interface Listener extends CaptureListener.Callback {
    }
}
