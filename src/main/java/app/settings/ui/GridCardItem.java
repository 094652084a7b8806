/*
 * A list card that keeps all of ListCardItem's behaviour and only supplies its layout id and a
 * ResourceItemProvider view model obtained from ViewModelFactory.
 */
package app.settings.ui;

import app.core.ResourceItemProvider;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;

public final class GridCardItem extends ListCardItem {
    @Override
    public final int getLayoutId() {
        return 212;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, ResourceItemProvider.class);
    }

    public GridCardItem(int i) {
        super(i);
    }
}
