package app.macro.ui;

import app.factory.AppComponent;
import app.setup.ReadyPage;
import app.ui.binding.ItemTextBinding;
import app.util.AppUtils;

import com.obrimex.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * shows the ReadyPage view model through a text-item binding and observes its result
 */
public class CategoryFragment extends BaseFragment {
    public ReadyPage viewModel;
    public ItemTextBinding binding;

    @Override
    public final void b0(Bundle bundle) {
        super.b0(bundle);
        // the view model must be set here, before c0 and l0 read it
        this.viewModel = ((AppComponent.ActivityComponent.ViewModelComponent) AppUtils.getComponentOwner(this).getComponent()).readyPageProvider.get();
    }

    @Override
    public final View c0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.c0(layoutInflater, viewGroup, bundle);
        ItemTextBinding itemTextBinding = (ItemTextBinding) Z.f_2.c(layoutInflater, R.layout.fragment_text, viewGroup, false);
        this.binding = itemTextBinding;
        return itemTextBinding.l;
    }

    @Override
    public final void d0() {
        this.K = true;
        // the view model is dropped in d0, apart from the binding, which e0 drops
        this.viewModel = null;
    }

    @Override
    public final void e0() {
        this.K = true;
        // binding is null after e0, so it may only be used between c0 and e0
        this.binding = null;
    }

    @Override
    public final void l0(View view, Bundle bundle) {
        this.binding.O(getViewLifecycleOwner());
        this.binding.setItem(this.viewModel);
        // result values are handled by FragmentResultObserver type 12 with this fragment as target
        this.viewModel.result.e(getViewLifecycleOwner(), new FragmentResultObserver(12, this));
    }
}
