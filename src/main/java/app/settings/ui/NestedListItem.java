/*
 * A list card that keeps all of ListCardItem's behaviour and only supplies its layout id and an
 * ItemListPresenter view model obtained from ViewModelFactory.
 */
package app.settings.ui;

import app.core.ItemListPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;

public final class NestedListItem extends ListCardItem {
    @Override
    public final int getLayoutId() {
        return 211;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, ItemListPresenter.class);
    }

    public NestedListItem(int i) {
        super(i);
    }
}
