/*
 * Builds a data-bound screen backed by an ItemDetailScreen view model, with a paged recycler fed
 * by a VariantClickAdapter. createView creates the view model, restores it from the saved bundle
 * and hands it to the binding, then wires the recycler onto the binding's progress view.
 */
package app.ui6;

import app.ui.adapter.VariantClickAdapter;
import app.ui.binding.ProgressItemBinding;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.ItemDetailScreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class AboutFragment extends BaseFragment {

    /**
     * Set only in createView and cleared in setHeaderView, so getViewModel returns null outside
     * that window.
     */
    public ItemDetailScreen viewModel;

    @Override
    public final void setHeaderView(View dragHeader) {
        super.setHeaderView(dragHeader);
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 52;
    }

    @Override
    public final ScreenBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        super.createView(inflater, container, savedInstanceState);
        ProgressItemBinding binding = (ProgressItemBinding) DataBindingUtil.inflate(inflater, 2131493067, container, false);
        binding.O(this.mModelId);
        this.viewModel = new ViewModelFactory(0).create(this, ItemDetailScreen.class);
        // Restored before setModel so the binding receives a view model that already holds the
        // saved state.
        this.viewModel.restoreState(savedInstanceState);
        binding.setModel(this.viewModel);
        VariantClickAdapter adapter = new VariantClickAdapter(this.mModelId, 2);
        this.setupPagedRecycler(binding.mProgress, adapter);
        return binding.l;
    }

}
