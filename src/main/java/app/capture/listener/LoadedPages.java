package app.capture.listener;

import android.util.SparseArray;

import java.util.List;

/**
 * The pages of rows the detail screen loaded, by page number; emptied once its list is filled
 * anew from the settings.
 */
public final class LoadedPages implements PagingController {
    public final SparseArray<List<?>> pages = new SparseArray<>();

    @Override
    public void clear() {
        pages.clear();
    }
}
