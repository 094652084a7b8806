/*
 * A full-span row that inflates its own layout, supplies a title string and gets a
 * ToneAdjustOperation view model from ViewModelFactory. All other wiring comes from FullSpanItem.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.ToneAdjustOperation;
import app.factory2.ViewModelFactory;
import app.formitems.FullSpanItem;
import app.model3.ScreenBase;

public final class CompactRowItem extends FullSpanItem {
    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing viewGroup with attachToParent false lets the parent's layout params apply, while
        // the caller still decides where the view is attached.
        return DataBindingUtil.inflate(inflater, 2131492944, viewGroup, false);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(2131951771);
    }

    @Override
    public final int getLayoutId() {
        return 203;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, ToneAdjustOperation.class);
    }

    public CompactRowItem(int i) {
        super(i);
    }
}
