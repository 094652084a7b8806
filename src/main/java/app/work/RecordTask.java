package app.work;

import app.api2.UserSessionApi;
import app.detail.UploadPresenter;
import app.model4.MacroRecord;
import app.model8.GroupRecord;
import app.util4.Job;

/**
 * A background job on one recorded page; kind tells what it does. Kind 1: the page a record list
 * screen showed is written to the open macro's folder when the screen is left (without an open
 * macro nothing is written and the job still succeeds).
 */
public final class RecordTask implements Job {
    public final UploadPresenter presenter;
    public final UserSessionApi session;
    public final GroupRecord record;
    public final int kind;

    public RecordTask(UploadPresenter presenter, UserSessionApi session, GroupRecord record, int kind) {
        this.presenter = presenter;
        this.session = session;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() throws Exception {
        switch (kind) {
            case 1: {
                MacroRecord macro = session.getSession();
                if (macro != null) {
                    presenter.repository.saveGroup(macro.getRelativePath(), record);
                }
                return;
            }
            default:
                throw new IllegalStateException("RecordTask kind " + kind);
        }
    }
}
