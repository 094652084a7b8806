package app.logging;

import androidx.lifecycle.MutableLiveData;

import app.event.ResultEvent;
import app.events.Event;
import app.events.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyed event router: handlers are registered under a key, and an event is delivered to the
 * handlers registered under the event's key, in registration order.
 */
public class Logger2 {
    private final Map<String, List<EventListener>> handlers = new HashMap<>();
    /** The results screens post for the other screens (such as a thread edit the forum list shows). */
    public final MutableLiveData<ResultEvent> eventBus = new MutableLiveData<>();

    public synchronized void register(String key, EventListener handler) {
        List<EventListener> list = handlers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(key, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public synchronized void unregister(String key, EventListener handler) {
        List<EventListener> list = handlers.get(key);
        if (list != null && list.remove(handler) && list.isEmpty()) {
            handlers.remove(key);
        }
    }

    public void subscribe(String key, EventListener handler) {
        register(key, handler);
    }

    public void unsubscribe(String key, EventListener handler) {
        unregister(key, handler);
    }

    /** Delivers the event to a copy of its key's handlers, so a handler may unregister itself. */
    public boolean dispatch(Object sender, Event event) {
        List<EventListener> targets;
        synchronized (this) {
            List<EventListener> list = handlers.get(event.key);
            if (list == null) {
                return false;
            }
            targets = new ArrayList<>(list);
        }
        boolean handled = false;
        for (EventListener handler : targets) {
            handled |= handler.onEvent(sender, event);
        }
        return handled;
    }

    public boolean publish(Object sender, Event event) {
        return dispatch(sender, event);
    }

    public synchronized void release() {
        handlers.clear();
    }
}
