/*
 * Copies the selected option's id, the label text and flagTwo into a StateSetting; with no
 * selected option, nothing changes.
 */
package action.queue;

import app.capture.listener.Action;

import app.data2.StateSetting;
import app.model.Selection;
import app.util2.Utils2;

public final class SetValueAction implements Action
{
    public final StateSetting target;
    public final Selection status;

    public SetValueAction(StateSetting target, Selection status)
    {
        this.target = target;
        this.status = status;
    }

    @Override
    public final void flush()
    {
        Selection status=this.status;
        Selection.Option rowItem=status.getSelectedOption();
        if(rowItem==null)
            return;

        Utils2.isBlank(status.label);

        // The state index is set before the text and flag, and the label is stored as is, even
        // when blank.
        target.setStateIndex(rowItem.id);

        target.setText(status.label);
        target.setFlagged(status.flagTwo);
    }
}
