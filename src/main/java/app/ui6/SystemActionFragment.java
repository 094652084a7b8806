package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.detail.SystemViewModel;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.binding.FormDetailBinding;

/**
 * The screen of a system step (action type 22, screen 69): the form of its global action, its
 * operand type and value, and its enabled check box, bound to a SystemViewModel. The binding,
 * cached until setHeaderView, binds every field itself.
 */
public final class SystemActionFragment extends BindingFragment2
{
    public SystemViewModel viewModel;
    public FormDetailBinding binding;

    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (this.binding == null) {
            this.binding = (FormDetailBinding) DataBindingUtil.inflate(layoutInflater, 2131493011, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
    }

    @Override
    public final int getLayoutId() {
        return 69;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, SystemViewModel.class);
        }
        return this.viewModel;
    }
}
