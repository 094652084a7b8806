package app.detail;

import app.action.Action;
import app.action.ForLoopAction;
import app.capture2.BooleanSettingHolder;
import app.model3.ItemScreen;
import app.screen.ScreenContext;

import java.util.Objects;

/**
 * Edits a loop node: in simple mode its repeat count, time limit and endless flag (through the
 * setting holder the repeat form binds), in advanced mode the initialization, condition and
 * increment of a for loop; the form writes those three straight into the loop.
 */
public final class ToggleController extends ItemScreen {
    public ForLoopAction action;
    public final BooleanSettingHolder settingHolder;

    public ToggleController(ScreenContext context, BooleanSettingHolder settingHolder) {
        super(context);
        this.settingHolder = settingHolder;
    }

    @Override
    public final Action getItem() {
        return action;
    }

    @Override
    public final void onItemLoaded(Action item) {
        // 5: loop node. Other nodes keep the loop already shown.
        if (item.getType() != 5) {
            return;
        }
        action = (ForLoopAction) item;
        settingHolder.setting = action;
        notifyChange();
    }

    /** The loop's description, which the form's first text field edits. */
    public final String getPhone() {
        return getItemTitle();
    }

    public final void setPhone(String text) {
        setItemTitle(text);
    }

    /**
     * Switches between the simple repeat form and the advanced loop fields. The first switch to
     * advanced fills the three fields from the repeat count, so they are announced as well.
     */
    public final void setToggled(boolean advanced) {
        ForLoopAction loop = action;
        if (loop == null || Objects.equals(loop.isAdvanced(), advanced)) {
            return;
        }
        loop.setAdvancedMode(advanced);
        notifyChanged(7);
        notifyChanged(156);
        notifyChanged(157);
        notifyChanged(158);
    }
}
