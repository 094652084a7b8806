/*
 * Copies the selected option's id into the ChoiceSetting's state index when flushed. When no
 * option is selected, the target is left exactly as it was.
 */
package action.queue;

import app.capture.listener.Action;

import app.data2.ChoiceSetting;
import app.model.Selection;

public final class SetStatusCodeAction implements Action
{
    public final ChoiceSetting target;
    public final Selection status;

    public SetStatusCodeAction(ChoiceSetting choiceSetting, Selection status)
    {
        this.target=choiceSetting;
        this.status=status;
    }

    @Override
    public final void flush()
    {
        Selection data=status;
        Selection.Option item=data.getSelectedOption();
        if(item==null)
            return;

        target.setStateIndex(item.id);
    }
}
