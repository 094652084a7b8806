/*
 * Provides a BindingBase screen backed by a lazily created ImagePresenter2, with a fixed theme, no
 * title and a second button. After the base class builds the view, createView observes the view
 * model's messageLiveData. It passes mModelId as observe's first argument and a
 * FragmentResultObserver built from 21 and this fragment as the second.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.ui.binding.TextFieldImageBinding;
import app.macro.ui.FragmentResultObserver;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.ImagePresenter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class SettingsDetailFragment extends BindingBase {

    public ImagePresenter2 viewModel;
    public TextFieldImageBinding binding;

    public SettingsDetailFragment(int superId) {
        super(superId);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated only when nothing is cached; later calls reuse the stored binding.
        if(this.binding == null) {
            this.binding = (TextFieldImageBinding) DataBindingUtil.inflate(inflater, 2131493029, container, false);
        }
        return this.binding;
    }

    @Override
    public final int getThemeRes() {
        return 2131953158;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final boolean hasSecondButton() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return 156;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ImagePresenter2.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        // Reads the viewModel field directly, so getViewModel must already have created it before
        // this line runs.
        this.viewModel.messageLiveData.observe(this.mModelId, new FragmentResultObserver(21, this));
        return view;
    }

}
