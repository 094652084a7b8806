/*
 * Screen model holding a script action: onItemLoaded keeps the action only when its type is 16,
 * and getItem returns it.
 */
package app.detail;

import app.screen.ScreenContext;
import app.action.Action;
import app.action.ScriptAction;
import app.api2.UserSessionApi;
import app.billing.ui.BitFlags;
import app.model3.ItemScreen;

public final class ValueSlot extends ItemScreen {

    public final UserSessionApi host;
    public ScriptAction value;
    public final BitFlags gate = new BitFlags(3, false);

    public ValueSlot(ScreenContext context, UserSessionApi host) {
        super(context);
        this.host = host;
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final Action getItem() {
        return value;
    }

    @Override
    public final void onItemLoaded(Action a) {
        // Other types leave the previous value in place.
        if (a.getType() != 16) {
            return;
        }
        value = (ScriptAction) a;
    }
}
