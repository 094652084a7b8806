/*
 * Shows an ItemPresenter-backed list in a paged recycler within a BindingFragment2. createBinding
 * inflates the FieldRowBinding once and caches it. After the base class builds the view,
 * createView wires the cached binding's switchField to a VariantAdapter. setHeaderView clears both
 * the binding and the view model, so the next pass creates them again.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.FieldRowBinding;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.ItemPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class DnsListFragment extends BindingFragment2 {

    public ItemPresenter viewModel;
    public FieldRowBinding binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates only when nothing is cached, so repeated calls return the same binding.
        if(this.binding == null) {
            this.binding = (FieldRowBinding) DataBindingUtil.inflate(inflater, 2131493061, container, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View dragHeader) {
        super.setHeaderView(dragHeader);
        this.viewModel = null;
        this.binding = null;
    }

    @Override
    public final boolean onBackPressed2() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return 67;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ItemPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        VariantAdapter adapter = new VariantAdapter(this.mModelId, 0);
        // Reads the binding cached by createBinding, which is null after setHeaderView until
        // createBinding runs again.
        this.setupPagedRecycler(this.binding.switchField, adapter);
        return view;
    }

}
