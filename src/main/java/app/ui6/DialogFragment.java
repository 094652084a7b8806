/*
 * Dialog variant of ModeDialogFragment with no title. Its binding and CaptureTimeoutPresenter are
 * each created on first request and reused afterwards. The constructor's mode goes straight to the
 * base class, and nothing here clears the cached fields.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.detail.CaptureTimeoutPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.binding.OptionsBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class DialogFragment extends ModeDialogFragment {
    public CaptureTimeoutPresenter viewModel;
    public OptionsBinding binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (this.binding == null) {
            this.binding = (OptionsBinding) DataBindingUtil.inflate(layoutInflater, 2131493036, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 158;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            // ViewModelFactory is asked only while the field is null, with this fragment as owner;
            // later calls return the cached presenter.
            this.viewModel = (CaptureTimeoutPresenter) new ViewModelFactory(0).genericFun(this, CaptureTimeoutPresenter.class);
        }
        return this.viewModel;
    }

    public DialogFragment(int mode) {
        super(mode);
    }
}
