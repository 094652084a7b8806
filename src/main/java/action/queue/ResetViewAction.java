/*
 * Resets the presenter and then refreshes it, in that order, when flushed; manager is used without
 * a null check.
 */
package action.queue;

import app.capture.listener.Action;
import app.ui2.BaseListPresenter;
import app.model3.RowItem;

public final class ResetViewAction implements Action
{
    public final BaseListPresenter<RowItem> manager;

    public ResetViewAction(BaseListPresenter<RowItem> manager)
    {
        this.manager=manager;
    }

    @Override
    public final void flush()
    {
        manager.reset();
        manager.refresh();
    }
}
