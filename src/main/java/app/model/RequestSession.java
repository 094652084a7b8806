/*
 * Tracks one outgoing request identified by a random UUID. It sends screens tagged with that id,
 * listens for events, and shuts down when an event reports status 2 or 4. At construction it gets
 * a subscription from clock.loadIcon for an ActionDispatcher with code 4. stop passes that
 * subscription to clock.bindView and unregisters this listener from the dispatcher under
 * requestId.
 */
package app.model;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.core.ActionDispatcher;
import app.events.Event;
import app.events.EventListener;
import app.logging.Logger2;
import app.input.step.BaseStepHandler;
import app.check.ScreenStack;
import app.subscription.AdSubscription;

import java.util.UUID;

public final class RequestSession
        implements EventListener {
    public final Logger2 dispatcher;
    public final ScreenStack sink;
    public final UserSessionApi clock;
    public final BaseStepHandler listener;
    public final AdSubscription timeoutTask;
    /**
     * A new id per instance; send stamps it into every bundle under key 6, and stop unregisters
     * under its current value.
     */
    public String requestId = UUID.randomUUID().toString();
    /**
     * The caller must set this to true before calling send, because nothing here sets it and send
     * throws while it is false.
     */
    public boolean started;

    public RequestSession(ScreenStack sink,
            Logger2 dispatcher, UserSessionApi clock,
            BaseStepHandler listener) {
        this.sink = sink;
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.listener = listener;

        // Subscribed here (the session's disconnect stops this one), so stop must run to cancel
        // it even if nothing is ever sent.
        timeoutTask = clock.loadIcon(new ActionDispatcher(4, this));
    }

    public final void stop() {
        final String id = this.requestId;
        this.dispatcher.unregister(id, this);
        this.clock.bindView(this.timeoutTask);
    }

    public final void send(int type, AttributeBundle bundle) {
        if (!started)
            throw new IllegalStateException();
        AttributeBundle attributeBundle;
        // A null bundle is replaced by an empty one, so the request id can always be attached.
        if ((attributeBundle = bundle) == null) {
            attributeBundle = new AttributeBundle();
        }
        attributeBundle.put(6, requestId);
        // Types 213 and 210 replace the current screen; every other type is queued.
        if (213 == type || 210 == type)
            sink.replaceScreen(type, attributeBundle);
        else
            sink.enqueueScreen(type, attributeBundle);
    }

    @Override
    public final boolean onEvent(Object subject, Event event) {
        int i = event.status;
        // Statuses 2 and 4 end the session; stop runs first, and the event is still passed to the
        // listener afterwards.
        if (i == 2 || i == 4) {
            stop();
        }

        Object obj = event.payload;
        // A payload that is not a BundleHolder reaches the listener as null.
        BundleHolder attributeHolder = obj instanceof BundleHolder ?
                (BundleHolder) obj : null;
        listener.dispatch(event.id, i, attributeHolder, this);
        // Every event is reported as handled.
        return true;
    }
}
