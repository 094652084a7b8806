/*
 * A loadable screen controller tied to the session's job list. When arguments arrive, the
 * superclass handles them first. If the payload is an Action containing a node of type 100002,
 * that node's id becomes the session's API key. prepareState keeps the payload inside the job list
 * and reports whether it had to replace it. onEnter posts action 211. onExit posts action 214 with
 * the payload's id under key 29.
 */
package app.core;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.base.LoadableController;
import app.capture.ChoiceDialogController;
import app.capture.NodeListBuilder;
import app.capture.listener.EntityClipboard;
import app.capture.listener.ItemSource;
import app.check.IntegrityCheck;
import app.config2.AppConfig;
import app.contract.RawItemList;
import app.data.DeviceInfo;
import app.event.EventBus;
import app.logging.Logger2;
import app.model5.Action;
import app.model5.Entity;
import app.store.Group2;
import view.AccessibilityHelper;
import app.ui4.TutorialManager;
import app.util2.NodeUtils;

public final class AlternateOptionListPresenter extends LoadableController {
    public AlternateOptionListPresenter(EventBus eventBus, Logger2 logger, TutorialManager repository,
                                        UserSessionApi apiSession, IntegrityCheck integrityCheck, ItemSource itemSource,
                                        NodeListBuilder formBuilder, DeviceInfo deviceInfo, ChoiceDialogController dialogController,
                                        EntityClipboard preferenceProvider) {
        super(eventBus, logger, repository, apiSession, integrityCheck, itemSource,
                formBuilder, deviceInfo, dialogController, preferenceProvider);
    }

    public AlternateOptionListPresenter() {
        super(unavailable(), null, null, null, null,
                null, null, null, null, null);
    }

    // Not meant to be used; always fails before the superclass is set up.
    private static EventBus unavailable() {
        throw new NullPointerException();
    }

    @Override
    public final void applyArguments(AttributeBundle arguments) {
        // The superclass processes the bundle first, and this.payload is read only after it
        // returns.
        super.applyArguments(arguments);
        RawItemList item = this.payload;
        Entity entity;
        if(item instanceof Action) {
            // Only an Action payload is searched. Any other payload type, or null, leaves entity
            // null and the method returns without touching the session. A found node that is not a
            // Group2 fails the cast with ClassCastException.
            entity = (Group2) NodeUtils.ofType(100002, (Action) item);
        } else {
            entity = null;
        }

        if(entity == null) {
            return;
        }

        // This runs only when a node was found, so an Action without a type-100002 node leaves the
        // current API key as it was.
        this.session.setApiKey(entity.getId());
    }

    @Override
    public final boolean prepareState() {
        AppConfig app = this.session.getConfig();
        if(app != null) {
            // If the payload is no longer in the job list, it is swapped for the entry at index 0
            // and true is returned. With no config, or a payload still listed, false is returned
            // and payload is left unchanged.
            if(!app.getJobList().contains(this.payload)) {
                this.payload = app.getJobList().getAt(0);
                return true;
            }
        }

        return false;
    }

    @Override
    public final String[] getTags() {
        // Both tags share the same prefix and middle resource and differ only in their last
        // string.
        String prefix = this.resolver3.resources.getString(2131951779);
        return new String[]{AccessibilityHelper.join(prefix, ": ", this.resolver3.resources.getString(2131951837)), AccessibilityHelper.join(prefix, ": ", this.resolver3.resources.getString(2131951839))};
    }

    @Override
    public final void onEnter() {
        this.postAction(211, null);
    }

    @Override
    public final void onExit() {
        RawItemList item = this.payload;
        if(item == null) {
            return;
        }

        AttributeBundle bundle = new AttributeBundle();
        // The cast assumes the payload is an Action; another RawItemList type would throw
        // ClassCastException here.
        bundle.put(29, ((Action) item).getId());
        this.postAction(214, bundle);
    }
}
