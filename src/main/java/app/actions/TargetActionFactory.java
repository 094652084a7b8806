/*
 * Two result handlers chosen by kind: kind 0 applies a new ActionSetting for request 225 to the
 * held one, and every other kind sets a StateSetting's value from a selection for request 223. The
 * raw target is cast per branch, so it must match the kind.
 */
package app.actions;

import app.capture.listener.Action;
import app.model.Selection;
import app.attributes.BundleHolder;
import app.api2.SessionApi;
import app.data2.ActionSetting;
import app.data2.StateSetting;
import action.queue.ResultApplyAction;
import action.queue.SetValueAction;

public final class TargetActionFactory extends ActionFactory {

    public final int kind;

    public TargetActionFactory(SessionApi context, Object target, int kind) {
        super(context, target);
        this.kind = kind;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        switch (kind) {
            case 0:
                if (225 == requestCode) {
                    ActionSetting newSettings = data.attributes.getObject(228, ActionSetting.class, null);
                    if (newSettings != null) {
                        ActionSetting oldSettings = (ActionSetting) target;
                        // The old setting itself is the receiver of the ResultApplyAction, with 0
                        // as the second argument where the callback-based factories pass 1.
                        ResultApplyAction action = new ResultApplyAction(oldSettings, 0, newSettings);
                        return action;
                    }
                }
                break;
            default:
                if (223 == requestCode) {
                    Selection selection = data.attributes.getObject(224, Selection.class, null);
                    if (selection != null) {
                        SetValueAction action = new SetValueAction((StateSetting) target, selection);
                        return action;
                    }
                }
                break;
        }
        return null;
    }
}
