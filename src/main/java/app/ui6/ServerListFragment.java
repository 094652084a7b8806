/*
 * Displays DocumentScreen data in a paged recycler on the binding's switchField, inside a
 * BindingFragment2. createBinding inflates the ButtonFieldBinding once and caches it. After the
 * base class builds the view, createView wires it with a VariantAdapter built with 2.
 * setHeaderView clears both the binding and the view model for the next pass.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.ButtonFieldBinding;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.DocumentScreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class ServerListFragment extends BindingFragment2 {

    public DocumentScreen viewModel;
    public ButtonFieldBinding binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Only the first call inflates; later calls return the cached binding.
        if(this.binding == null) {
            this.binding = (ButtonFieldBinding) DataBindingUtil.inflate(inflater, 2131493033, container, false);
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
        return 80;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, DocumentScreen.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        VariantAdapter adapter = new VariantAdapter(this.mModelId, 2);
        // Reads the cached binding directly; it is null after setHeaderView until createBinding
        // runs again.
        this.setupPagedRecycler(this.binding.switchField, adapter);
        return view;
    }

}
