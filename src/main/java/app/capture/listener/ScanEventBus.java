package app.capture.listener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Hands each scan batch to the sessions listening, one per session id, until one takes it; a
 * session stops listening under its id.
 */
public final class ScanEventBus {
    public final LinkedHashMap<String, ScanEvents.ScanEventListener> listeners = new LinkedHashMap<>();

    public synchronized void addListener(ScanEvents.ScanEventListener listener) {
        listeners.put(listener.getSessionId(), listener);
    }

    public synchronized void removeListener(String sessionId) {
        listeners.remove(sessionId);
    }

    /** True when a session took the batch. */
    public boolean post(ScanEvents.ScanBatch batch) {
        ArrayList<ScanEvents.ScanEventListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners.values());
        }
        for (ScanEvents.ScanEventListener listener : current) {
            if (listener.handleBatch(batch)) {
                return true;
            }
        }
        return false;
    }
}
