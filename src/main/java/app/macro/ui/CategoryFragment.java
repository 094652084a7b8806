/*
 * Shows a ready page. When the fragment is created it takes a ReadyPage model from the view-model
 * component of its component owner. When its view is made it inflates the text layout as a data
 * binding. Once the view exists it binds the model to that layout and observes the model's result.
 * The binding lasts only as long as the view, and the model as long as the fragment, so a
 * recreated view rebinds to the same model.
 */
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

import androidx.databinding.DataBindingUtil;

public class CategoryFragment extends BaseFragment {
    public ReadyPage viewModel;
    public ItemTextBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The component owner must already have a component of this exact type; otherwise the cast
        // fails with ClassCastException.
        this.viewModel = ((AppComponent.ActivityComponent.ViewModelComponent) AppUtils.getComponentOwner(this).getComponent()).readyPageProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated with attachToParent false, because the fragment container adds the returned
        // root itself.
        ItemTextBinding itemTextBinding = (ItemTextBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_text, viewGroup, false);
        this.binding = itemTextBinding;
        return itemTextBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.viewModel = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone; the next onCreateView inflates a fresh binding, and
        // onViewCreated relies on it being set again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The view lifecycle is used rather than the fragment's, so bound LiveData and the
        // observer stop once the view is destroyed while the model lives on.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setItem(this.viewModel);
        this.viewModel.result.observe(getViewLifecycleOwner(), new FragmentResultObserver(12, this));
    }
}
