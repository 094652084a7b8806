/*
 * Writes the selected option's id into a ModeSetting, and only for option id 2 also stores the
 * label as an int.
 */
package action.queue;

import app.capture.listener.Action;

import app.data2.ModeSetting;
import app.model.Selection;
import app.util2.Utils2;

public final class SetStatusAction implements Action {
    public final ModeSetting target;
    public final Selection status;

    public SetStatusAction(ModeSetting target, Selection status) {
        this.target = target;
        this.status = status;
    }

    @Override
    public final void flush()
    {
        Selection data=status;
        Selection.Option item=data.getSelectedOption();
        // With no selected option, neither state nor text changes.
        if(item==null)
            return;

        target.setStateIndex(item.id);
        if (item.id == 2) {
            // -1 is passed as the default to parseIntOrDefault, and the result is written through
            // setTextFromInt.
            int val = Utils2.parseIntOrDefault(-1, data.label);
            target.setTextFromInt(val);
        }
    }
}
