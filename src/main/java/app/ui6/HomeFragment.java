/*
 * Form screen that builds its own binding in createView instead of relying on a base
 * createBinding. It creates an ImageFormScreen with the bundle's attributes, gives it a
 * FormPresenter and binds it. The base createView result is discarded, and the returned view comes
 * from the new binding. getViewModel returns null until createView runs, and again after
 * setHeaderView.
 */
package app.ui6;

import app.attributes.AttributeBundle;
import app.detail.FormPresenter;
import app.detail.ImageFormScreen;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.adapter.CardAdapter;
import app.ui.binding.BaseFormBinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class HomeFragment extends BaseFragment {
    public ImageFormScreen viewModel;

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 53;
    }

    @Override
    public final ScreenBase getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        BaseFormBinding2 baseFormBinding2 = (BaseFormBinding2) DataBindingUtil.inflate(layoutInflater, 2131493021, viewGroup, false);
        baseFormBinding2.O(this.lifecycleOwner);
        ImageFormScreen imageFormScreen = (ImageFormScreen) new ViewModelFactory(0).genericFun(this, ImageFormScreen.class);
        this.viewModel = imageFormScreen;
        // The model is given its attributes before the binding receives it through bindModel
        // below.
        imageFormScreen.setAttributes(attributeBundle);
        FormPresenter formPresenter2 = (FormPresenter) new ViewModelFactory(0).genericFun(this, FormPresenter.class);
        ImageFormScreen imageFormScreen2 = this.viewModel;
        // The presenter is assigned before bindModel, so the bound model already holds it.
        imageFormScreen2.presenter = formPresenter2;
        baseFormBinding2.bindModel(imageFormScreen2);
        // Each recycler gets its own CardAdapter instance; the two recyclers do not share an
        // adapter.
        CardAdapter cardAdapter = new CardAdapter(this.lifecycleOwner, 0);
        setupPagedRecycler(baseFormBinding2.customView, cardAdapter);
        setupPagedRecycler(baseFormBinding2.contentBinding.itemView, new CardAdapter(this.lifecycleOwner, 0));
        return baseFormBinding2.l;
    }
}
