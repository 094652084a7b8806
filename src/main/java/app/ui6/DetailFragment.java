/*
 * Shows an ExpressionViewModel through a PairBinding and gives the binding's listenerHolder a
 * paged recycler with a VariantAdapter of variant 0. BindingFragment2.createView drives the setup
 * through createBinding and getViewModel. Each creates its object once and reuses it until
 * setHeaderView clears both.
 */
package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.attributes.AttributeBundle;
import app.detail.ExpressionViewModel;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.PairBinding;

public final class DetailFragment extends BindingFragment2
{
    public ExpressionViewModel viewModel;
    public PairBinding binding;


    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflated only once, because the base createView and onBackPressed2 expect the same
        // instance on every call.
        if (this.binding == null) {
            this.binding = (PairBinding) DataBindingUtil.inflate(layoutInflater, 2131493008, viewGroup, false);
        }
        return this.binding;
    }

    /**
     * Clearing both fields makes the next createView inflate the binding and create the model
     * again.
     */
    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
    }

    /**
     * Always false, replacing the base class's check of the binding's views.
     */
    @Override
    public final boolean onBackPressed2() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return 57;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = (ExpressionViewModel)new ViewModelFactory().create(this, (Class<ExpressionViewModel>)ExpressionViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        final View view = super.createView(layoutInflater, viewGroup, attributeBundle);
        // Must follow super.createView, which is where binding is filled.
        this.setupPagedRecycler(this.binding.listenerHolder, new VariantAdapter(this.viewLifecycle, 0));
        return view;
    }
}
