/*
 * Copies a numeric selection into an IntSetting when flushed: the label is parsed as an int and
 * stored together with the selected option's id.
 */
package action.queue;

import app.capture.listener.Action;

import app.data2.IntSetting;
import app.model.Selection;

public final class ParseIntAction implements Action
{
    public final IntSetting target;
    public final Selection status;
    public final boolean flag;

    public ParseIntAction(IntSetting target, Selection data, boolean keepBothZero)
    {
        this.target = target;
        this.status = data;
        this.flag = keepBothZero;
    }

    @Override
    public final void flush()
    {
        IntSetting td = target;
        Selection status = this.status;

        // With no selected option, nothing is written.
        Selection.Option no = status.getSelectedOption();
        if (no == null) {
            return;
        }
        // A label that is not an int, such as "abc", throws and the exception is swallowed, so
        // neither setter runs.
        try {
            int val = Integer.parseInt(status.label);

            // With flag set, a negative value such as -5 is dropped and the setting stays
            // untouched; with flag clear, -5 is stored.
            if (val < 0 && this.flag) {
                return;
            }

            td.setTextInt(val);
            td.setStateIndex(no.id);
        } catch (Exception ignored) {}
    }
}
