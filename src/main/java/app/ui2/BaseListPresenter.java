package app.ui2;

import androidx.databinding.BaseObservable;

import app.loader.ListLoaderBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a list screen shows, observed by its binding: reset reloads them from the data source,
 * refresh tells the bound views that they changed.
 */
public class BaseListPresenter<T> extends BaseObservable {
    public List<T> items;
    public ListLoaderBase dataSource;

    @SuppressWarnings("unchecked")
    public void reset() {
        ListLoaderBase source = this.dataSource;
        // Without a data source the list is emptied.
        items = source == null ? new ArrayList<>() : (List<T>) source.load();
    }

    public void refresh() {
        notifyChange();
    }
}
