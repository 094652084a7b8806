/*
 * A span-based recycler item driven by a ListController view model from ViewModelFactory. Unlike
 * ObservedListItem, it reports a span count of 500 and registers no observer.
 */
package app.settings.ui;

import app.core.ListController;
import app.factory2.ViewModelFactory;
import app.formitems.SpanRecyclerItem;
import app.model3.ScreenBase;

public final class SimpleListItem extends SpanRecyclerItem {
    @Override
    public final int getSpanCount() {
        return 500;
    }

    @Override
    public final int getLayoutId() {
        return 202;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, ListController.class);
    }

    public SimpleListItem(int i) {
        super(i);
    }
}
