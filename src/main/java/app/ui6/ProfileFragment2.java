/*
 * Builds a data-bound screen backed by a FieldListScreen view model. A paged recycler on the
 * binding's stepView is fed by a VariantAdapter built with 2.
 */
package app.ui6;

import app.ui.adapter.VariantAdapter;
import app.ui.binding.DialogBinding;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.FieldListScreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class ProfileFragment2 extends BaseFragment {

    /**
     * In createView it is created, restored from the saved bundle and handed to the binding, in
     * that order; setHeaderView clears it, so getViewModel may return null.
     */
    public FieldListScreen viewModel;

    @Override
    public final void setHeaderView(View dragHeader) {
        super.setHeaderView(dragHeader);
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 79;
    }

    @Override
    public final ScreenBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        super.createView(inflater, container, savedInstanceState);
        DialogBinding binding = (DialogBinding) DataBindingUtil.inflate(inflater, 2131493030, container, false);
        binding.O(this.mModelId);
        this.viewModel = new ViewModelFactory(0).create(this, FieldListScreen.class);
        this.viewModel.restoreState(savedInstanceState);
        binding.setViewModel(this.viewModel);
        VariantAdapter adapter = new VariantAdapter(this.mModelId, 2);
        this.setupPagedRecycler(binding.stepView, adapter);
        return binding.l;
    }

}
