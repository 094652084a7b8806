/*
 * A cancelable list card whose view model is a FilterOperation created through ViewModelFactory.
 * When the parent inflates the detail row, bindDetail makes the end image visible and wires a
 * click listener to it, but only for filters that have a name.
 */
package app.settings.ui;

import java.util.Objects;

import app.core.FilterOperation;
import app.factory2.ViewModelFactory;
import app.macro.ui.FragmentClickListener;
import app.model3.ScreenBase;
import app.ui.binding.ImageTextBinding5;

public final class ActionCardItem extends ListCardItem {
    @Override
    public final void bindDetail(ImageTextBinding5 detailBinding, ScreenBase viewModel) {
        FilterOperation filterOperation = (FilterOperation)viewModel;
        Objects.requireNonNull(filterOperation);
        // Unnamed filters leave the end image as the layout declares it and get no click listener.
        if(filterOperation.filterName != null) {
            detailBinding.endImage.setVisibility(0);
            detailBinding.endImage.setOnClickListener(new FragmentClickListener(14, filterOperation));
        }
    }

    @Override
    public final int getLayoutId() {
        return 214;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, FilterOperation.class);
    }

    public ActionCardItem(int i) {
        super(i);
    }
}
