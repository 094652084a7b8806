/*
 * Titled form screen that inflates the choice_item layout, reports layout id 223, and gets a
 * DetailPresenter view model from a new ViewModelFactory, cast to ScreenBase. It adds no title or
 * binding logic of its own.
 */
package app.settings.ui;

import app.core.DetailPresenter;
import app.databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.factory2.ViewModelFactory;
import app.formitems.TitledFormItem;
import app.model3.ScreenBase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obrimex.mobile.R;

public final class ListScreen extends TitledFormItem {

    public ListScreen(int i) {
        super(i);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return BindingFactory.inflate(layoutInflater, R.layout.choice_item, viewGroup, false);
    }

    @Override
    public final int getLayoutId() {
        return 223;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, DetailPresenter.class);
    }
}
