package app.capture.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands tagged messages to the listeners registered for them, in the order they registered; the
 * first listener that takes a message ends its delivery. The recorder posts "RECE" with what it
 * recorded (items) and the name given (text); the edit session takes it.
 */
public final class MessageBus {
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public void register(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    /** A message of only a tag. */
    public boolean post(String tag) {
        return post(new Message(tag, null, null));
    }

    /** True when a listener took the message. */
    public boolean post(Message message) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.onMessage(message)) {
                return true;
            }
        }
        return false;
    }

    public static final class Message {
        public final String tag;
        public final List items;
        public final String text;

        public Message(String tag, List items, String text) {
            this.tag = tag;
            this.items = items;
            this.text = text;
        }
    }

    public interface Listener {
        boolean onMessage(Message message);
    }
}
