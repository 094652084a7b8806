package events;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands touches posted under a tag ("IM": a marker of a placed action) to the listeners registered
 * for that tag, in the order they registered, until one takes it.
 */
public final class EventBus {
    public final HashMap<String, ArrayList<TouchListener>> listeners = new HashMap<>();

    public synchronized void register(String tag, TouchListener listener) {
        ArrayList<TouchListener> forTag = listeners.computeIfAbsent(tag, key -> new ArrayList<>());
        if (!forTag.contains(listener)) {
            forTag.add(listener);
        }
    }

    /** True when a listener took the touch. */
    public boolean post(String tag, Object sender, TouchEvent event) {
        ArrayList<TouchListener> current;
        synchronized (this) {
            ArrayList<TouchListener> forTag = listeners.get(tag);
            current = forTag == null ? new ArrayList<>() : new ArrayList<>(forTag);
        }
        for (TouchListener listener : current) {
            if (listener.onTouch(sender, event)) {
                return true;
            }
        }
        return false;
    }
}
