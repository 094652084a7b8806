/*
 * Shows a data-bound page backed by a StartPage and opens the overlay permission dialog whenever
 * that page posts a result. onCreate takes an OverlayPermission from the app-level component and a
 * StartPage from the fragment-level one. onViewCreated binds the page and observes its result with
 * ResultObserver case 15, which calls showPermissionDialog on the OverlayPermission.
 */
package app.macro.ui;

import app.capture.OverlayPermission;
import app.factory.AppComponent;
import app.setup.StartPage;
import app.ui.binding.TextModelBinding;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class SettingsFragment extends BaseFragment {
    public OverlayPermission viewModel;
    public StartPage dataSource;
    public TextModelBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.ActivityComponent.FragmentComponent component =
                (AppComponent.ActivityComponent.FragmentComponent) AppUtils.getApp(this).getComponent();
        viewModel = component.activityComponent.appComponent.overlayPermissionProvider.get();
        dataSource = component.startPageProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (TextModelBinding) DataBindingUtil.inflate(inflater, 2131493124, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // dataSource is cleared only in onDestroy, after onDestroyView, so it stays set for every
        // view created during the fragment's life.
        dataSource = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setModel(dataSource);
        // The observer is registered with the view lifecycle owner, so LiveData removes it when
        // the view is destroyed, and a recreated view registers a fresh one.
        dataSource.result.observe(getViewLifecycleOwner(), new ResultObserver(15, this));
    }
}
