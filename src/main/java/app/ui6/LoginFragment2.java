/*
 * Shows a WaitAppearBlock model through a ListItemBaseBinding and gives the binding's switcher a
 * paged recycler with a VariantAdapter of variant 0. The binding and model are created on first
 * use, reused by the base createView, and cleared in setHeaderView.
 */
package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.attributes.AttributeBundle;
import app.detail.WaitAppearBlock;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.ListItemBaseBinding;

public final class LoginFragment2 extends BindingFragment2
{
    public ListItemBaseBinding binding;
    public WaitAppearBlock viewModel;


    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (this.binding == null) {
            // Inflated once and kept until setHeaderView clears it.
            this.binding = (ListItemBaseBinding) DataBindingUtil.inflate(layoutInflater, 2131492959, viewGroup, false);
        }
        return this.binding;
    }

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
        return 73;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            // Created by ViewModelFactory on the first call and reused after that.
            this.viewModel = (WaitAppearBlock)new ViewModelFactory().create(this, (Class<WaitAppearBlock>)WaitAppearBlock.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        final View view = super.createView(layoutInflater, viewGroup, attributeBundle);
        // Needs super.createView first, since that is where binding is inflated.
        this.setupPagedRecycler(this.binding.switcher, new VariantAdapter(this.viewLifecycle, 0));
        return view;
    }
}
