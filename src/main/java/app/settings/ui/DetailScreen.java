/*
 * List item screen with layout id 209 whose view model is an ActionMenuController, created through
 * ViewModelFactory and cast to ScreenBase.
 */
package app.settings.ui;

import app.core.ActionMenuController;
import app.factory2.ViewModelFactory;
import app.formitems.RecyclerListItem;
import app.model3.ScreenBase;

public final class DetailScreen extends RecyclerListItem {

    public DetailScreen(int i) {
        super(i);
    }

    @Override
    public final int getLayoutId() {
        return 209;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, ActionMenuController.class);
    }
}
