package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.attributes.AttributeBundle;
import app.capture.DetailInflateListener;
import app.capture.FieldBinder;
import app.detail.SubEditorPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.binding.TabbedBarBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Tabbed sub-editor screen with a SubEditorPresenter and binding that are created lazily and
 * dropped by setHeaderView. After the base builds the view, createView registers three presenter
 * members with observeViewModel and prepares the binding's page stubs. Page three gets a
 * TabInflateListener on this fragment, pages five and one go through addOnInflate, and page four
 * gets a DetailInflateListener with a fresh FieldBinder.
 */
public final class PlayerFragment extends BindingFragment2 {
    public SubEditorPresenter viewModel;
    public TabbedBarBinding binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (this.binding == null) {
            this.binding = (TabbedBarBinding) DataBindingUtil.inflate(layoutInflater, 2131493012, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        this.binding = null;
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 76;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = (SubEditorPresenter) new ViewModelFactory(0).genericFun(this, SubEditorPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        View createView = super.createView(layoutInflater, viewGroup, attributeBundle);
        // this.viewModel and this.binding are dereferenced without checks, so both must be set
        // once the base createView returns.
        observeViewModel(this.viewModel.overlayPresenter);
        observeViewModel(this.viewModel.successPanel);
        observeViewModel(this.viewModel.failPanel);
        // The listener calls back into this fragment when page three inflates, using the
        // fragment's lifecycleOwner at that moment.
        this.binding.pageThree.setOnInflateListener(new TabInflateListener(this));
        addOnInflate(this.binding.pageFive);
        addOnInflate(this.binding.pageOne);
        FieldBinder create = FieldBinder.create(this.context);
        TabbedBarBinding tabbedBarBinding = this.binding;
        SubEditorPresenter subEditorPresenter = this.viewModel;
        // Page four's listener is installed only when the binding and the presenter are both
        // present; otherwise that stub inflates unwired.
        if (tabbedBarBinding != null && subEditorPresenter != null) {
            DetailInflateListener detailInflateListener = new DetailInflateListener(create, subEditorPresenter, 2);
            tabbedBarBinding.pageFour.setOnInflateListener(detailInflateListener);
        }
        return createView;
    }
}
