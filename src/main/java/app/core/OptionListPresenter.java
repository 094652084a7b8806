/*
 * A loadable controller bound to the session's update list. prepareState keeps the payload inside
 * that list. When the payload is missing, it falls back to the list's first entry and returns
 * true. onEnter posts action 212 with no bundle. onExit posts action 214 with key 28 set to true,
 * but only when a payload exists. Argument handling is left entirely to the superclass.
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
import app.data.DeviceInfo;
import app.event.EventBus;
import app.logging.Logger2;
import view.AccessibilityHelper;
import app.ui4.TutorialManager;

public final class OptionListPresenter extends LoadableController {
    public OptionListPresenter(EventBus eventBus, Logger2 logger, TutorialManager repository,
                               UserSessionApi apiSession, IntegrityCheck integrityCheck, ItemSource itemSource,
                               NodeListBuilder formBuilder, DeviceInfo deviceInfo, ChoiceDialogController dialogController,
                               EntityClipboard preferenceProvider) {
        super(eventBus, logger, repository, apiSession, integrityCheck, itemSource,
                formBuilder, deviceInfo, dialogController, preferenceProvider);
    }

    public OptionListPresenter() {
        super(unavailable(), null, null, null, null,
                null, null, null, null, null);
    }

    // Not meant to be used; always fails before the superclass is set up.
    private static EventBus unavailable() {
        throw new NullPointerException();
    }

    @Override
    public final boolean prepareState() {
        AppConfig app = this.session.getConfig();
        if(app != null) {
            // If the payload is absent from the update list, it becomes the entry at index 0 and
            // true is returned. With no config, or a payload still listed, false is returned.
            if(!app.getUpdateList().contains(this.payload)) {
                this.payload = app.getUpdateList().getAt(0);
                return true;
            }
        }

        return false;
    }

    @Override
    public final String[] getTags() {
        String prefix = this.resolver3.resources.getString(2131951779);
        // This matches AlternateOptionListPresenter's tags except for the last resource string.
        return new String[]{AccessibilityHelper.join(prefix, ": ", this.resolver3.resources.getString(2131951837)), AccessibilityHelper.join(prefix, ": ", this.resolver3.resources.getString(2131951838))};
    }

    @Override
    public final void onEnter() {
        // The cast only fixes the parameter type of the null argument.
        this.postAction(212, ((AttributeBundle) null));
    }

    @Override
    public final void onExit() {
        if(this.payload == null) {
            return;
        }

        AttributeBundle bundle = new AttributeBundle();
        // Only a flag is sent, not the payload's id, so the payload is never cast to Action here.
        bundle.put(28, Boolean.TRUE);
        this.postAction(214, bundle);
    }
}
