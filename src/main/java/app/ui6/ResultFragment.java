package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.action.GestureAction;
import app.detail.SelectionPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * The dialog of a gesture step picked as a condition (screen 150, app.check.ObjectFactory kind 9):
 * its description, its disabled check box and its timing, bound to a SelectionPresenter. Its title
 * is the gesture's description.
 */
public final class ResultFragment extends BindingBase {

    public SelectionPresenter viewModel;

    public ResultFragment(int superId) {
        super(superId);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, 2131493057, container, false);
    }

    @Override
    public final String getTitle() {
        GestureAction item = this.viewModel.selected;
        return item == null ? null : item.getDescription();
    }

    @Override
    public final int getLayoutId() {
        return 150;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, SelectionPresenter.class);
        }
        return this.viewModel;
    }
}
