/*
 * Shows a summary page. The CapturePage model comes from the view-model component when the
 * fragment is created, and the summary layout is inflated as a binding when its view is made.
 * After the view exists, the model is bound to that layout and a click on the root layout is
 * routed to a type-coded handler that holds this fragment. The binding lives with the view and the
 * model with the fragment.
 */
package app.macro.ui;

import app.factory.AppComponent;
import app.setup.CapturePage;
import app.ui.binding.ItemSummaryBinding;
import app.util.AppUtils;

import com.obrimex.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class NoticeFragment extends BaseFragment {
    public CapturePage viewModel;
    public ItemSummaryBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The component owner's component must be the view-model component, or the cast fails.
        this.viewModel = ((AppComponent.ActivityComponent.ViewModelComponent) AppUtils.getComponentOwner(this).getComponent()).capturePageProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToParent is false because the fragment container adds the returned root.
        ItemSummaryBinding itemSummaryBinding = (ItemSummaryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_summary, viewGroup, false);
        this.binding = itemSummaryBinding;
        return itemSummaryBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.viewModel = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view; onViewCreated reads binding, so it runs only after onCreateView
        // has set it again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The view lifecycle owner limits binding updates to the time the view exists.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setItem(this.viewModel);
        // FragmentClickListener type 10 receives this fragment as its target when the root is
        // clicked.
        this.binding.rootLayout.setOnClickListener(new FragmentClickListener(10, this));
    }
}
