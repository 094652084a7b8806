package app.capture.listener;

/**
 * The connection the socket capture source reads frames over, and the listeners told about its
 * state.
 */

public interface CaptureListenerRegistry {

    /** Connects in the background; listeners hear of the outcome. */
    void connectAsync();

    void close();

    void send(String text);

    /** Reads exactly count bytes, or fewer when the stream ends; null when not connected. */
    byte[] read(int count);

    /** Drops the bytes waiting on the input. */
    void drain();

    void addListener(CaptureListener listener);

    void removeListener(CaptureListener listener);

    boolean isConnected();

    int getState();

    int getPort();

    int getTimeout();

    /**
     * Three abstract callbacks, so a lambda cannot serve as a listener.
     */
    interface CaptureListener {

        void onStatusChanged();

        void onError(String message);

        void onUpdated();
    }
}
