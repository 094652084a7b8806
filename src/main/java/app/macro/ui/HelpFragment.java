/*
 * Shows one data-bound layout with a click listener on its root, using a CapturePage taken from
 * the fragment-level component in onCreate. The binding is created in onCreateView, used in
 * onViewCreated and cleared in onDestroyView, so it is valid only while the view exists.
 */
package app.macro.ui;

import app.factory.AppComponent;
import app.player.ClickAction;
import app.setup.CapturePage;
import app.ui.binding.ContainerBinding;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class HelpFragment extends BaseFragment {
    public CapturePage viewModel;
    public ContainerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.ActivityComponent.FragmentComponent component =
                (AppComponent.ActivityComponent.FragmentComponent) AppUtils.getApp(this).getComponent();
        // The page comes from the component's provider, once per onCreate.
        viewModel = component.capturePageProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (ContainerBinding) DataBindingUtil.inflate(inflater, 2131493126, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the reference to the destroyed view hierarchy. A new binding
        // is inflated if the view is created again.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // ClickAction code 14 receives this fragment, so root clicks are handled with access to
        // it.
        binding.rootLayout.setOnClickListener(new ClickAction(14, this));
    }

}
