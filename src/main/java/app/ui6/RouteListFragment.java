/*
 * Lists SectionItemHolder data in a recycler that lives in the helper of the binding's listLayout,
 * inside a BindingFragment2. createBinding caches the CheckBoxRowBinding4 it inflates. createView
 * hands that cached binding's helper and a VariantAdapter built with 3 to setupRecycler.
 * setHeaderView clears the binding and the view model, so both are rebuilt on the next pass.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.CheckBoxRowBinding4;
import com.obrimex.mobile.customview.ControlView;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.SectionItemHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class RouteListFragment extends BindingFragment2 {

    public SectionItemHolder viewModel;
    public CheckBoxRowBinding4 binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated on the first call only; later calls reuse the cached binding.
        if(this.binding == null) {
            this.binding = (CheckBoxRowBinding4) DataBindingUtil.inflate(inflater, 2131493037, container, false);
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
    public final int getLayoutId() {
        return 87;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, SectionItemHolder.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        VariantAdapter adapter = new VariantAdapter(this.mModelId, 3);
        // Depends on the binding cached by createBinding; it is null after setHeaderView until
        // createBinding runs again.
        ControlView rv = this.binding.listLayout.helper;
        this.setupRecycler(rv, adapter, true);
        return view;
    }

}
