/*
 * Single-item screen for a FingerAction placed under a GestureAction. onItemSelected checks both
 * types, then turns each of the action's gesture steps into a touch sequence through the
 * NodeFactory and appends it to children. The constructor registers on callback under a random id
 * and opens a subscription from the session api. onDone unregisters, hands the subscription to
 * bindView and clears the references. handleEvent releases and clears a pending childTask.
 */
package app.detail;

import java.util.ArrayList;
import java.util.UUID;

import app.screen.ScreenContext;
import app.event.EventHandler;
import app.logging.Logger2;
import app.event.SignalEvent;
import app.action.Action;
import app.action.FingerAction;
import app.action.GestureAction;
import app.api2.UserSessionApi;
import app.factory.ChildActionDispatcher;
import app.listitem.SourceListItem;
import app.match.GestureStep;
import app.model3.SingleItemScreen;
import app.billing.ui.BitFlags;
import app.nodes.NodeFactory;
import app.subscription.AdSubscription;

public final class ParentPresenter extends SingleItemScreen implements EventHandler {
    public final NodeFactory factory;
    public final UserSessionApi app;
    public final ArrayList children = new ArrayList();
    public final BitFlags navigator;
    public final AdSubscription subscription;
    public final String id = UUID.randomUUID().toString();
    public FingerAction parent;
    public SourceListItem childTask;

    public ParentPresenter(ScreenContext context, Logger2 logger, NodeFactory factory, UserSessionApi app, BitFlags navigator) {
        super(context, logger);
        this.factory = factory;
        this.app = app;
        this.navigator = navigator;
        callback.register(id, this);
        subscription = app.fetchAll(new ChildActionDispatcher(2, this));
    }

    @Override
    public final void onDone() {
        this.parent = null;
        this.callback.unregister(id, this);
        app.bindView(subscription);
        // callback is set to null after unregistering, so a second onDone would call unregister on
        // null. onDone expects to run once.
        this.callback = null;
    }

    @Override
    public final boolean handleEvent(Object sender, SignalEvent event) {
        if (this.childTask != null) {
            this.childTask.release();
            this.childTask = null;
        }
        // Returns false whether or not a task was released.
        return false;
    }

    @Override
    public final Object createDialogPayload() {
        return this.parent;
    }

    @Override
    public final void onItemSelected(Action buttonViewParam) {
        // A wrong type throws instead of being ignored.
        if (buttonViewParam.getType() != 12)
            throw new RuntimeException("Must be a " + FingerAction.class.getName());

        this.parent = (FingerAction) buttonViewParam;

        app.node.ContainerNode item = this.parent.getParent();

        // A missing parent or one that is not a GestureAction throws. By then this.parent has
        // already been replaced.
        if (item == null || !(item instanceof GestureAction))
            throw new RuntimeException("Forgot to set parent " + GestureAction.class.getName());

        // With no steps, children is left unchanged and no notification is sent.
        if (this.parent.getPoints().size() <= 0)
            return;

        // children is never cleared, so a later selection appends its sequences after the earlier
        // ones.
        for (GestureStep finger : this.parent.getPoints())
            children.add(factory.ensureTouchSequence(finger, app.getSession()));

        notifyChanged(298);
    }
}
