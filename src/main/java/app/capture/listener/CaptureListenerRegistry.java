package app.capture.listener;

/**
 * Manages capture-related listeners and their buffered data.
 */

public interface CaptureListenerRegistry {

    void reset();

    void removeListener(CaptureListener listener);

    void flush();

    boolean isEmpty();

    void addListener(CaptureListener listener);

    int capacity();

    /**
     * get returns a byte array by int index, while put takes a String.
     */
    byte[] get(int index);

    int size();

    void clear();

    void put(String s);

    int getCount();

    /**
     * Three abstract callbacks, so a lambda cannot serve as a listener.
     */
    interface CaptureListener {

        void onCapture(String msg);

        void onStart();

        void onStop();
    }
}
