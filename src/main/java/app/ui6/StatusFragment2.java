package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.attributes.AttributeBundle;
import app.detail.OverlayPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.IncludeModelBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Overlay panel screen whose binding and OverlayPresenter are created lazily and dropped by
 * setHeaderView, so the next request after that builds new ones. After the base builds the view,
 * createView attaches a new VariantAdapter to the recycler inside the included layout through
 * setupPagedRecycler.
 */
public final class StatusFragment2 extends BindingFragment2 {
    public OverlayPresenter viewModel;
    public IncludeModelBinding binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Returns the same binding until setHeaderView nulls it.
        if (this.binding == null) {
            this.binding = (IncludeModelBinding) DataBindingUtil.inflate(layoutInflater, 2131493043, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
    }

    @Override
    public final boolean onBackPressed2() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return 77;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = (OverlayPresenter) new ViewModelFactory(0).genericFun(this, OverlayPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        View createView = super.createView(layoutInflater, viewGroup, attributeBundle);
        // The binding must be set by the time the base createView returns, since mInclude is
        // reached through it without a check.
        setupPagedRecycler(this.binding.mInclude.recyclerView, new VariantAdapter(this.lifecycleOwner, 0));
        return createView;
    }
}
