/*
 * Screen controller for a condition action that coordinates a settings sub-controller and two item
 * menu handlers. onItemLoaded accepts only type-23 actions and sends the fail group to
 * removeHandler and the success group to addHandler as opcode-65 bundles. applyArguments forwards
 * to settings, and a null bundle triggers dispatchAction. dispatchAction chooses a handler from
 * pendingAction or pauses and retries the host session.
 */
package app.detail;

import app.screen.ScreenContext;
import format.RichFormatter;
import app.billing.ui.BitFlags;
import app.action.Action;
import app.action.ConditionAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.data.DeviceInfo;
import app.model3.ItemScreen;

public final class FunctionController extends ItemScreen {
    public final UserSessionApi host;
    public final RichFormatter tracker;
    public final DeviceInfo resolver;

    public final SettingsController settings;

    public final ItemMenuController addHandler;

    public final ItemMenuController removeHandler;

    public FunctionController(
        ScreenContext screenContext, UserSessionApi host,
        RichFormatter tracker, DeviceInfo resolver, SettingsController settings, ItemMenuController addHandler,
        ItemMenuController removeHandler) {

        super(screenContext);
        this.host = host;
        this.tracker = tracker;
        this.resolver = resolver;
        this.settings = settings;
        this.addHandler = addHandler;
        this.removeHandler = removeHandler;
    }


    public final BitFlags lock = new BitFlags();

    /**
     * 1 sends a null bundle to addHandler, 2 sends one to removeHandler, and any other value,
     * including the initial 0, goes to the host.
     */
    public int pendingAction = 0;

    public ConditionAction item;

    @Override
    public final void applyArguments(AttributeBundle p) {
        super.applyArguments(p);
        settings.applyArguments(p);
        if (p == null) {
            dispatchAction();
        }
    }

    @Override
    public final void onCleared() {
        settings.onCleared();
        addHandler.onDone();
        removeHandler.onDone();
    }

    @Override
    public final Action getItem() {
        return item;
    }

    @Override
    public final void onItemLoaded(Action a) {
        // Null actions and other types are ignored, and item keeps its previous value.
        if (a == null || a.getType() != 23) {
            return;
        }
        item = (ConditionAction) a;
        AttributeBundle p = AttributeBundle.ofOpcode(
            65, item.getFailGroup(), null);
        p.put(19, null);
        removeHandler.applyArguments(p);

        p = AttributeBundle.ofOpcode(65,
            item.getSuccessGroup(), null);
        p.put(19, null);
        addHandler.applyArguments(p);
    }

    public final void dispatchAction() {
        final int n = pendingAction;
        if (n == 1) {
            addHandler.applyArguments(null);
        } else if (n == 2) {
            removeHandler.applyArguments(null);
        } else {
            // Reached for every pendingAction other than 1 and 2; host must be non-null here.
            final UserSessionApi p = this.host;
            p.pause();
            p.retry();
        }
    }
}
