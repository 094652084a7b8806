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

/**
 * The view model and data source come from the fragment component. ResultObserver case 15 uses
 * viewModel to show the permission dialog.
 */
public class SettingsFragment extends BaseFragment {
    public OverlayPermission viewModel;
    public StartPage dataSource;
    public TextModelBinding binding;

    @Override
    public final void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);
        AppComponent.ActivityComponent.FragmentComponent component =
                (AppComponent.ActivityComponent.FragmentComponent) AppUtils.getApp(this).getComponent();
        viewModel = component.activityComponent.appComponent.overlayPermissionProvider.get();
        dataSource = component.startPageProvider.get();
    }

    @Override
    public final View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.c0(inflater, container, savedInstanceState);
        binding = (TextModelBinding) Z.f_2.c(inflater, 2131493124, container, false);
        return binding.l;
    }

    @Override
    public final void d0() {
        K = true;
        // Only dataSource is cleared here. viewModel stays set, because case 15 of ResultObserver
        // still reads it.
        dataSource = null;
    }

    @Override
    public final void e0() {
        K = true;
        binding = null;
    }

    @Override
    public final void l0(View view, Bundle savedInstanceState) {
        binding.O(getViewLifecycleOwner());
        binding.setModel(dataSource);
        // Index 15 sends results to this fragment's viewModel. dataSource must still be non-null
        // at this point, since d0 clears it.
        dataSource.resultData.e(getViewLifecycleOwner(), new ResultObserver(15, this));
    }
}
