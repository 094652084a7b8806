package app.base2;

import app.player.AutoOffPresenter;

import app.screen.BasePresenter;

import app.task.DataLoader;
import app.task.FrameFilter;

import java.util.ArrayList;

import app.data.model.PagedList;

/**
 * Loader that fetches typed pages and maps every item to an {@link AutoOffPresenter}.
 *
 * @param <T> the item type of a fetched page.
 */
public abstract class PagedDataSource<T> extends DataLoader
{
    /**
     * Fetch one page of data starting at {@code pageNo}.
     *
     * @param pageNo page number
     * @return {@link PagedList} of fetched items, or {@code null} when nothing was loaded
     */
    public abstract PagedList<T> loadPage(int pageNo);

    /**
     * Transform a typed item into an {@link AutoOffPresenter} for page-list storage.
     */
    public abstract AutoOffPresenter mapItem(T item);

    @Override
    public final ArrayList buildList(int pageNo)
    {
        PagedList<T> page = loadPage(pageNo);
        // A null page leaves done unchanged.
        if (page == null) return null;   // nothing loaded
        done = page.isHasNext();

        ArrayList result = new ArrayList();
        // An empty page yields an empty list, not null.
        for (T item : page.getItems())
        {
            AutoOffPresenter mapped = mapItem(item);

            // The callback is re-read for every item. Each mapped item reaches the callback before
            // it is added to the result.
            BasePresenter cb = this.secondaryCallback;
            if (cb != null)
                cb.handleResult(mapped);

            result.add(mapped);
        }
        return result;
    }

    @Override
    public final boolean isDone() { return done; }

    public PagedDataSource(FrameFilter prefetchDistance)
    {
        super(prefetchDistance);
    }
}
