package app.events;

/** A handler that Logger2 calls with each event dispatched under the key it registered with. */
public interface EventListener {
    boolean onEvent(Object sender, Event event);
}
