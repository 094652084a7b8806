package app.ui6;

import app.attributes.AttributeBundle;
import app.detail.DetailScreen;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.AbstractColorPickerBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Color-picker screen that inflates its own binding in createView and creates a DetailScreen from
 * ViewModelFactory with the bundle's attributes. It binds the screen and attaches a VariantAdapter
 * to the hue slider view; the base createView result is discarded. getViewModel has no lazy path,
 * so it returns null before createView and after setHeaderView.
 */
public final class ProfileFragment extends BaseFragment {
    public DetailScreen viewModel;

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 50;
    }

    @Override
    public final ScreenBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        AbstractColorPickerBinding abstractColorPickerBinding = (AbstractColorPickerBinding) DataBindingUtil.inflate(layoutInflater, 2131492996, viewGroup, false);
        abstractColorPickerBinding.O(this.lifecycleOwner);
        DetailScreen detailScreen = (DetailScreen) new ViewModelFactory(0).genericFun(this, DetailScreen.class);
        this.viewModel = detailScreen;
        // The model is configured with the attributes before the binding receives it.
        detailScreen.setAttributes(attributeBundle);
        abstractColorPickerBinding.setViewModel(this.viewModel);
        // A new adapter is made on each createView, so a rebuilt view never shares an adapter with
        // the old one.
        VariantAdapter variantAdapter = new VariantAdapter(this.lifecycleOwner, 0);
        setupPagedRecycler(abstractColorPickerBinding.hueSlider, variantAdapter);
        return abstractColorPickerBinding.l;
    }
}
