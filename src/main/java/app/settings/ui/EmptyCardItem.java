/*
 * A list card backed by an ItemListProvider view model that has no detail view. Returning null
 * from createContentView skips the detail inflation, the bindDetail call and the setItem binding
 * that ListCardItem would otherwise do.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.core.ItemListProvider;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;

public final class EmptyCardItem extends ListCardItem {
    @Override
    public final View createContentView(LayoutInflater inflater, ScreenBase viewModel) {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 226;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, ItemListProvider.class);
    }

    public EmptyCardItem(int i) {
        super(i);
    }
}
