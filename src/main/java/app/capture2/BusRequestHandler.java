/*
 * Base for request/reply exchanges on the bus. Each instance takes a random UUID as requestId and
 * registers itself on the bus under it in the constructor. handleEvent turns each reply into
 * onResult(success, bundle), where success means the event type is 1.
 */
package app.capture2;

import app.attributes.AttributeBundle;
import app.capture.listener.ClientConfig;

import events.BusEvent;
import events.EventHandler;
import app.logging.Logger2;

import java.util.UUID;

public abstract class BusRequestHandler implements EventHandler {
    public final ClientConfig client;
    public final Logger2 bus;
    public final String requestId = UUID.randomUUID().toString();

    public abstract void onResult(boolean z, AttributeBundle attributeBundle);

    public BusRequestHandler(ClientConfig clientConfig, Logger2 logger2) {
        this.client = clientConfig;
        this.bus = logger2;
        logger2.register(this.requestId, this);
    }

    @Override // events.EventHandler
    public final boolean handleEvent(Object obj, BusEvent busEvent) {
        Object obj2 = busEvent.payload;
        if (obj2 instanceof AttributeBundle) {
            onResult(busEvent.type == 1, (AttributeBundle) obj2);
            return true;
        }
        // Any payload that is not an AttributeBundle, null included, raises an exception instead
        // of reaching onResult.
        throw new RuntimeException("Wrong params");
    }
}
