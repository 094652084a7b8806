package app.events;

/** Another name for EventListener. */
public interface EventCallback extends EventListener {
}
