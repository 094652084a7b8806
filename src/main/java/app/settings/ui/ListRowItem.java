/*
 * A full-span row that inflates its own layout, supplies a title string and gets an
 * AutoGainOperation view model from ViewModelFactory. All other wiring comes from FullSpanItem.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.AutoGainOperation;
import app.factory2.ViewModelFactory;
import app.formitems.FullSpanItem;
import app.model3.ScreenBase;

public final class ListRowItem extends FullSpanItem {
    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing viewGroup with attachToParent false lets the parent's layout params apply, while
        // the caller still decides where the view is attached.
        return DataBindingUtil.inflate(inflater, 2131492942, viewGroup, false);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(2131952994);
    }

    @Override
    public final int getLayoutId() {
        return 205;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, AutoGainOperation.class);
    }

    public ListRowItem(int i) {
        super(i);
    }
}
