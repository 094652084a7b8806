/*
 * Shows an ItemListViewModel through a ChipSectionBinding. After the base setup, it observes the
 * model's itemsLiveData with a FragmentResultObserver for the view lifecycle. The binding and view
 * model are made once, reused, and dropped in setHeaderView. SaveClickListener reads the viewModel
 * field to store entered pairs.
 */
package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.Objects;

import androidx.databinding.ViewDataBinding;
import app.attributes.AttributeBundle;
import app.billing.ui.BitFlags;
import app.detail.ItemListViewModel;
import app.factory.AppComponent;
import app.factory2.ViewModelFactory;
import app.macro.ui.FragmentResultObserver;
import app.model3.ScreenBase;
import app.ui.binding.ChipSectionBinding;
import app.util.AppUtils;

public final class EditFragment extends BindingFragment2
{
    public BitFlags adapter;
    public ItemListViewModel viewModel;
    public ChipSectionBinding binding;

    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Cached so that the base class's repeated createBinding calls see a single instance.
        if (this.binding == null) {
            this.binding = (ChipSectionBinding) DataBindingUtil.inflate(layoutInflater, 2131493004, viewGroup, false);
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
        return 75;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            // Created on the first call and reused until setHeaderView clears it.
            this.viewModel = (ItemListViewModel)new ViewModelFactory().create(this, (Class<ItemListViewModel>)ItemListViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        final View view = super.createView(layoutInflater, viewGroup, attributeBundle);
        final AppComponent.ServiceComponent serviceComponent = (AppComponent.ServiceComponent) AppUtils.getEmmApplication(super.context).getServiceComponent();
        // createView fails with a NullPointerException when the application exposes no service
        // component.
        Objects.requireNonNull(serviceComponent);
        // Each createView replaces any earlier adapter with a new BitFlags(3, false).
        this.adapter = new BitFlags(3, false);
        // viewModel is non-null here because super.createView has already called getViewModel.
        this.viewModel.itemsLiveData.observe(this.viewLifecycle, new FragmentResultObserver(19, this));
        return view;
    }
}
