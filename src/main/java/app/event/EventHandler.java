package app.event;

import app.events.Event;
import app.events.EventListener;

/** An EventListener under the name handleEvent, taking each event as a SignalEvent. */
public interface EventHandler extends EventListener {
    boolean handleEvent(Object sender, SignalEvent event);

    @Override
    default boolean onEvent(Object sender, Event event) {
        return handleEvent(sender, event instanceof SignalEvent ? (SignalEvent) event
                : new SignalEvent(event.key, event.id, event.status, event.payload));
    }
}
