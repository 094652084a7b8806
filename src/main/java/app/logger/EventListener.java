package app.logger;

import app.events.Event;

/** An EventListener that takes each event as a DialogResult. */
public interface EventListener extends app.events.EventListener {
    boolean onEvent(Object sender, DialogResult event);

    @Override
    default boolean onEvent(Object sender, Event event) {
        return onEvent(sender, event instanceof DialogResult ? (DialogResult) event
                : new DialogResult(event.key, event.id, event.status, event.payload));
    }
}
