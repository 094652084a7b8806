/*
 * Shows a NodeListViewModel through a CheckableItemBinding3. After the base setup, it attaches a
 * recycler with a VariantAdapter of variant 1 at binding.model.helper. The binding and view model
 * are created once, reused by the base class, and cleared by setHeaderView.
 */
package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.attributes.AttributeBundle;
import app.detail.NodeListViewModel;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.CheckableItemBinding3;

public final class ListFragment3 extends BindingFragment2
{
    public NodeListViewModel viewModel;
    public CheckableItemBinding3 binding;

    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Cached so that base-class calls to createBinding return the same binding.
        if (this.binding == null) {
            this.binding = (CheckableItemBinding3) DataBindingUtil.inflate(layoutInflater, 2131493009, viewGroup, false);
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
        return 58;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            // The factory runs only on the first call after construction or after setHeaderView.
            this.viewModel = (NodeListViewModel)new ViewModelFactory().create(this, (Class<NodeListViewModel>)NodeListViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        final View view = super.createView(layoutInflater, viewGroup, attributeBundle);
        // Must follow super.createView, which fills binding. This screen uses setupRecycler rather
        // than the paged setup, with the flag true.
        this.setupRecycler(this.binding.model.helper, new VariantAdapter(this.viewLifecycle, 1), true);
        return view;
    }
}
