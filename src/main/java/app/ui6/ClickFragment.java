package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.action.ClickAction;
import app.detail.ConfirmDialogPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * The dialog of a click step (action type 0, screen 151): its description, its disabled check box,
 * its timing and its detection panel, bound to a ConfirmDialogPresenter. Its title is the step's description.
 */
public final class ClickFragment extends BindingBase {

    public ConfirmDialogPresenter viewModel;

    public ClickFragment(int superId) {
        super(superId);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, 2131493062, container, false);
    }

    @Override
    public final String getTitle() {
        ClickAction item = this.viewModel.selectedNode;
        return item == null ? null : item.getDescription();
    }

    @Override
    public final int getLayoutId() {
        return 151;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ConfirmDialogPresenter.class);
        }
        return this.viewModel;
    }
}
