package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.attributes.AttributeBundle;
import app.detail.TextPresenter;
import app.factory2.ViewModelFactory;
import app.macro.ui.FragmentResultObserver;
import app.model3.ScreenBase;
import app.ui.binding.BaseSwitchBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Switch dialog with no title, a fixed theme and a second button; its binding and TextPresenter
 * are created on first request and then reused. After the base builds the view, createView
 * observes the presenter's text LiveData with a FragmentResultObserver tied to this fragment.
 */
public final class SearchFragment extends ModeDialogFragment {
    public TextPresenter viewModel;
    public BaseSwitchBinding binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Cached, so the base class and any later caller share one binding.
        if (this.binding == null) {
            this.binding = (BaseSwitchBinding) DataBindingUtil.inflate(layoutInflater, 2131493019, viewGroup, false);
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
        return 157;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = (TextPresenter) new ViewModelFactory(0).genericFun(this, TextPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        View createView = super.createView(layoutInflater, viewGroup, attributeBundle);
        // viewModel must be set here. The observer is bound to lifecycleOwner, so LiveData removes
        // it when that owner is destroyed; each createView call adds another observer.
        this.viewModel.textLiveData.observe(this.lifecycleOwner, new FragmentResultObserver(20, this));
        return createView;
    }

    public SearchFragment(int mode) {
        super(mode);
    }
}
