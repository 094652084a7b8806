/*
 * Shows a version page together with an overlay permission presenter. When the fragment is
 * created, both are taken from the view-model component: the presenter through the app component,
 * the page through its own provider. When its view is made, the image layout is inflated as a
 * binding. Once the view exists, the page is bound as the layout's state and two of its results
 * are observed by handlers with type code 13. The binding lives with the view and the page with
 * the fragment.
 */
package app.macro.ui;

import app.capture.OverlayPermission;
import app.factory.AppComponent;
import app.setup.VersionPage;
import app.ui.binding.ImageRowBinding;
import app.util.AppUtils;

import com.obrimex.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class ReportFragment extends BaseFragment {
    public OverlayPermission presenter;
    public VersionPage viewModel;
    public ImageRowBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.ActivityComponent.ViewModelComponent viewModelComponent = (AppComponent.ActivityComponent.ViewModelComponent) AppUtils.getComponentOwner(this).getComponent();
        // The presenter comes from the app-level component reached through the activity component,
        // not from the view-model component itself.
        this.presenter = viewModelComponent.activityComponent.appComponent.overlayPermissionProvider.get();
        this.viewModel = viewModelComponent.versionPageProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToParent is false because the fragment container attaches the returned root.
        ImageRowBinding imageRowBinding = (ImageRowBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_image, viewGroup, false);
        this.binding = imageRowBinding;
        return imageRowBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only viewModel is cleared here; presenter keeps its reference until the fragment itself
        // is released.
        this.viewModel = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view; onViewCreated needs it to be set again by onCreateView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setState(this.viewModel);
        // The two results go to different observer classes that share code 13; both stop with the
        // view lifecycle.
        this.viewModel.connectedResult.observe(getViewLifecycleOwner(), new FragmentEventObserver(13, this));
        this.viewModel.checkResult.observe(getViewLifecycleOwner(), new FragmentResultObserver(13, this));
    }
}
