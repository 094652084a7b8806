/*
 * Presents an ItemMenuController-backed list through a paged recycler inside a BindingFragment2.
 * createBinding inflates the ListItemBaseBinding once and caches it. After the base class has
 * built the view, createView attaches a VariantAdapter to the cached binding's switcher.
 * setHeaderView drops the binding and the view model, so both are rebuilt on the next pass.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.ListItemBaseBinding;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.ItemMenuController;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class HistoryFragment extends BindingFragment2 {

    public ItemMenuController viewModel;
    public ListItemBaseBinding binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Only the first call inflates; later calls hand back the cached binding until
        // setHeaderView clears it.
        if(this.binding == null) {
            this.binding = (ListItemBaseBinding) DataBindingUtil.inflate(inflater, 2131492959, container, false);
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
        return 65;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            // Created lazily through the factory and kept until setHeaderView clears it.
            this.viewModel = new ViewModelFactory(0).create(this, ItemMenuController.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        VariantAdapter adapter = new VariantAdapter(this.mModelId, 0);
        this.setupPagedRecycler(this.binding.switcher, adapter);
        return view;
    }

}
