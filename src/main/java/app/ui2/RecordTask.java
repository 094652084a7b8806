package app.ui2;

import app.model4.MacroRecord;
import app.picker.ImageItem;
import app.util4.Job;

/**
 * The last step of the new-macro wizard (kind 9), run in the background: the macro the wizard
 * built goes to the wizard's host with the icon it picked, as an edited macro does.
 */
public final class RecordTask implements Job {
    public final ImageItem wizard;
    public final int kind;
    public final MacroRecord record;

    public RecordTask(ImageItem wizard, int kind, MacroRecord record) {
        this.wizard = wizard;
        this.kind = kind;
        this.record = record;
    }

    @Override
    public void run() {
        wizard.host.onLoaded(record, wizard.icon);
    }
}
