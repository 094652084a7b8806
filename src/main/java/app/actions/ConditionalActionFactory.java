/*
 * Turns a selection result for request 223 into a ParseIntAction on the held IndexSetting, passing
 * along the enabled flag fixed at construction.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.UserSessionApi;
import app.data2.IndexSetting;
import app.model.Selection;
import action.queue.ParseIntAction;

public final class ConditionalActionFactory extends ActionFactory<IndexSetting> {

    public final boolean enabled;

    public ConditionalActionFactory(UserSessionApi context, IndexSetting target, boolean enabled) {
        super(context, target);
        this.enabled = enabled;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (223 == requestCode) {
            // A missing selection under key 224 yields null, meaning no action for this result;
            // any other request code does too.
            Selection selection = data.attributes.getObject(224, Selection.class, null);
            if (null == selection) {
                return null;
            }
            ParseIntAction action = new ParseIntAction(target, selection, enabled);
            return action;
        }
        return null;
    }
}
