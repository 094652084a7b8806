package action.queue;

import app.capture.listener.Action;
import app.capture.listener.ListController;
import app.model3.RowItem;

public final class ResetViewAction implements Action
{
    public final ListController<RowItem> manager;

    public ResetViewAction(ListController<RowItem> manager)
    {
        this.manager=manager;
    }

    @Override
    public final void flush()
    {
        // Reset comes before the refresh, so the refreshed view shows the reset state.
        manager.resetState();
        manager.refreshView();
    }
}
