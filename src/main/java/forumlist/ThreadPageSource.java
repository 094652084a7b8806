package forumlist;

import app.api.Provider;
import app.badge.CountState;
import app.base2.NoOpItemSource;
import app.data.model.ThreadSummary;
import app.data.model.ThreadSummaryList;
import app.list.ListEntry;
import app.screen.BasePresenter;
import app.task.DataLoader;

import java.util.ArrayList;

/**
 * The forum's threads, a page at a time, as rows of the forum list; the home counts mark the
 * threads with news. A page with threads may have another after it.
 */
public final class ThreadPageSource extends DataLoader {
    public final Provider api;
    public final CountState state;

    public ThreadPageSource(Provider api, CountState state) {
        super(new NoOpItemSource());
        this.api = api;
        this.state = state;
    }

    @Override
    public final ArrayList buildList(int page) {
        ThreadSummaryList list = api.findItemStatus(page);
        if (list == null) return null;
        done = !list.getThreadSummaries().isEmpty();
        ArrayList result = new ArrayList();
        for (ThreadSummary thread : list.getThreadSummaries()) {
            ListEntry row = new ListEntry(thread);
            row.markState = state;
            BasePresenter callback = this.secondaryCallback;
            if (callback != null) callback.handleResult(row);
            result.add(row);
        }
        return result;
    }
}
