/*
 * Handles two results for a StringValueAction target, casting it to a narrower holder type per
 * case. A selection for request 223 goes to a choice or level setting depending on the target's
 * default action type, and text for request 300 goes to a simple setting.
 */
package app.actions;

import app.capture.listener.Action;
import app.model.Selection;
import app.attributes.BundleHolder;
import app.model5.StringValueAction;
import app.settings.model.AdSettingsHolder;
import app.settings.model.EventSettingsHolder;
import app.settings.model.FeatureSettingsHolder;
import app.data2.ChoiceSetting;
import app.data2.LevelSetting;
import app.data2.SimpleSetting;
import app.api2.SessionApi;
import action.queue.ParseIntAction;
import action.queue.ResultApplyAction;
import action.queue.SetStatusCodeAction;

public final class SelectionActionFactory extends ActionFactory<StringValueAction> {

    public SelectionActionFactory(SessionApi context, Object target) {
        super(context, (StringValueAction) target);
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (223 == requestCode) {
            Selection selection = data.attributes.getObject(224, Selection.class, null);
            if (selection != null) {
                Action action;
                // Type code 850 requires the target to be an EventSettingsHolder and 851 a
                // FeatureSettingsHolder; any other code gives no action even with a valid
                // selection.
                if (target.defaultActionType() == 850) {
                    ChoiceSetting setting = ((EventSettingsHolder) target).getChoiceSetting();
                    action = new SetStatusCodeAction(setting, selection);
                } else if (target.defaultActionType() == 851) {
                    LevelSetting setting = ((FeatureSettingsHolder) target).getLevelSetting();
                    // The level setting is parsed with the flag false, where
                    // ConditionalActionFactory passes its own flag.
                    action = new ParseIntAction(setting, selection, false);
                } else {
                    return null;
                }
                return action;
            }
        } else if (300 == requestCode) {
            String text = data.attributes.getString(201, null);
            // Missing text becomes empty, so this branch always returns an action, writing through
            // a ValueSetter of kind 1.
            if (null == text) {
                text = "";
            }
            SimpleSetting setting = ((AdSettingsHolder) target).getSimpleSetting();
            ValueSetter mutator = new ValueSetter(1, setting);
            return new ResultApplyAction(mutator, 1, text);
        }
        return null;
    }
}
