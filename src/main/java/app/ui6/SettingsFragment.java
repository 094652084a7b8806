package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.detail.SizePresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Size dialog whose title comes from a string resource and whose SizePresenter is created on first
 * request and then cached.
 */
public final class SettingsFragment extends ModeDialogFragment {
    public SizePresenter viewModel;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Unlike the presenter, the binding is not cached: every call inflates a new one.
        return DataBindingUtil.inflate(layoutInflater, 2131493031, viewGroup, false);
    }

    @Override
    public final String getTitle() {
        Context context = this.context;
        // Without a context no string can be looked up, so the title is null.
        if (context == null) {
            return null;
        }
        return context.getString(2131953119);
    }

    @Override
    public final int getLayoutId() {
        return 155;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            // The factory is asked only while the field is null, and nothing here clears that
            // field.
            this.viewModel = (SizePresenter) new ViewModelFactory(0).genericFun(this, SizePresenter.class);
        }
        return this.viewModel;
    }

    public SettingsFragment(int mode) {
        super(mode);
    }
}
