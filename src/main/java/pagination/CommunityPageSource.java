package pagination;

import app.base2.NoOpItemSource;
import app.base2.PagedDataSource;
import app.data.model.PagedList;
import app.player.AutoOffPresenter;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * A list the account manages on the server (the users it follows, the macros it blocked), a page
 * at a time, each entry as its row.
 */
public final class CommunityPageSource<T> extends PagedDataSource<T> {
    public final IntFunction<PagedList<T>> pages;
    public final Function<T, AutoOffPresenter> rows;

    public CommunityPageSource(IntFunction<PagedList<T>> pages, Function<T, AutoOffPresenter> rows) {
        super(new NoOpItemSource());
        this.pages = pages;
        this.rows = rows;
    }

    @Override
    public PagedList<T> loadPage(int pageNo) {
        return pages.apply(pageNo);
    }

    @Override
    public AutoOffPresenter mapItem(T item) {
        return rows.apply(item);
    }
}
