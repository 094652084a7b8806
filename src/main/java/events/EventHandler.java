package events;

import app.events.Event;
import app.events.EventListener;

/** An EventListener under the name handleEvent, taking each event as a BusEvent. */
public interface EventHandler extends EventListener {
    boolean handleEvent(Object sender, BusEvent event);

    @Override
    default boolean onEvent(Object sender, Event event) {
        return handleEvent(sender, event instanceof BusEvent ? (BusEvent) event
                : new BusEvent(event.key, event.id, event.status, event.payload));
    }
}
