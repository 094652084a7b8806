/*
 * Dialog that reports whether the app may draw overlays and configures a CaptureViewModel from
 * navigation arguments. onCreate gathers the factory, an OverlayPermission helper and a
 * DiffInstaller from the status component. onViewCreated creates the view model, copies the
 * arguments into it, binds the layout and observes six LiveData streams in a primary set and a
 * secondary set. Each onResume checks the overlay permission again and updates the status text,
 * the permission button and the view model's ready flag. The binding and view model are cleared in
 * onDestroyView, which is why onResume null-checks both.
 */
package com.obrimex.mobile.fragment;

import app.capture.OverlayPermission;
import app.capture.listener.DiffInstaller;
import app.capture3.CaptureViewModel;
import app.factory.AppComponent;
import app.macro.ui.FragmentClickListener;
import app.macro.ui.StatusFragmentArgs;
import app.macro.ui.StatusFragmentDeviceObserver;
import app.macro.ui.StatusFragmentNavObserver;
import app.macro.ui.StatusFragmentStartObserver;
import app.player.ClickAction;
import app.ui.binding.SettingsBinding;
import app.util.AppUtils;
import app.util.ClickHandler;
import app.viewmodel.ViewModelFactory;


import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;


import java.util.HashMap;

public class StatusFragment extends AppCompatDialogFragment {
    public OverlayPermission statusHelper;
    public DiffInstaller statusRepository;
    public ViewModelFactory viewModelFactory;
    public SettingsBinding binding;
    public CaptureViewModel statusViewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.ActivityComponent.StatusComponent statusComponent = (AppComponent.ActivityComponent.StatusComponent) AppUtils.getEmmApplicationFromFragment(this).getStatusComponent();
        this.viewModelFactory = statusComponent.getViewModelFactory();
        AppComponent.ActivityComponent activityComponent = statusComponent.parentComponent;
        AppComponent appComponent = activityComponent.appComponent;
        this.statusHelper = appComponent.consentProvider.get();
        appComponent.createStatsCollector();
        this.statusRepository = activityComponent.installerProvider.get();
        // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default dialog theme.
        setStyle(1, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, because a dialog fragment's view is placed in the dialog
        // window rather than in a container.
        SettingsBinding settingsBinding = (SettingsBinding) DataBindingUtil.inflate(inflater, 2131493115, null, false);
        this.binding = settingsBinding;
        return settingsBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        this.statusViewModel = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // updateState runs before the UI refresh below. The field is null if the view was never
        // created or has already been destroyed.
        CaptureViewModel captureViewModel = this.statusViewModel;
        if (captureViewModel != null) {
            captureViewModel.updateState();
        }
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            CharSequence text;
            int visibility;
            OverlayPermission overlayPermission = this.statusHelper;
            androidx.fragment.app.FragmentActivity host = requireActivity();
            // getClass() only forces a null check on the helper; canDrawOverlays is static and is
            // called with the host activity.
            overlayPermission.getClass();
            // An allowed overlay selects one status string and a missing permission selects the
            // other.
            if (OverlayPermission.canDrawOverlays(host)) {
                text = getResources().getText(2131952929);
            } else {
                text = getResources().getText(2131952927);
            }
            settingsBinding.statusText.setText(text);
            OverlayPermission overlayPermission2 = this.statusHelper;
            androidx.fragment.app.FragmentActivity host2 = requireActivity();
            overlayPermission2.getClass();
            // Hide the permission entry once overlays are allowed
            if (OverlayPermission.canDrawOverlays(host2)) {
                visibility = 8;
            } else {
                visibility = 0;
            }
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so a hidden button takes no space
            // in the layout.
            settingsBinding.permissionButton.setVisibility(visibility);
            CaptureViewModel captureViewModel2 = this.statusViewModel;
            if (captureViewModel2 != null) {
                OverlayPermission overlayPermission3 = this.statusHelper;
                androidx.fragment.app.FragmentActivity host3 = requireActivity();
                overlayPermission3.getClass();
                // ready repeats the same check, so a permission change made while another screen
                // was in front reaches the view model on return.
                captureViewModel2.ready = OverlayPermission.canDrawOverlays(host3);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A dialog fragment may have no dialog, or its dialog may have no window yet, so both are
        // checked before the window animations are set.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(2132017446);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        // Fails with a "factory" message if onCreate has not supplied the factory.
        java.util.Objects.requireNonNull(viewModelFactory, "factory");
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras());
        Class<CaptureViewModel> kClass = CaptureViewModel.class;
        String qualifiedName = kClass.getCanonicalName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default ViewModelProvider key, so a recreated view gets the same
        // CaptureViewModel from this fragment's store.
        this.statusViewModel = (CaptureViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kClass);
        // Read the navigation arguments, falling back to defaults
        Bundle bundle = getArguments();
        // Without an arguments bundle, none of the five fields below is set, and the view model
        // keeps its own values.
        if (bundle != null) {
            HashMap hashMap;
            Object idValue;
            StatusFragmentArgs statusFragmentArgs = new StatusFragmentArgs();
            // The bundle unparcels its values with the class loader of the args class.
            bundle.setClassLoader(StatusFragmentArgs.class.getClassLoader());
            // Each missing key is stored as 0 or false, so the args map always holds all five
            // keys. For example, a bundle with only macroId 7 yields id 0, macroId 7, serviceType
            // 0 and both flags false.
            if (bundle.containsKey("id")) {
                hashMap = statusFragmentArgs.arguments;
                idValue = Integer.valueOf(bundle.getInt("id"));
            } else {
                hashMap = statusFragmentArgs.arguments;
                idValue = 0;
            }
            hashMap.put("id", idValue);
            if (bundle.containsKey("macroId")) {
                statusFragmentArgs.arguments.put("macroId", Integer.valueOf(bundle.getInt("macroId")));
            } else {
                statusFragmentArgs.arguments.put("macroId", 0);
            }
            if (bundle.containsKey("serviceType")) {
                statusFragmentArgs.arguments.put("serviceType", Integer.valueOf(bundle.getInt("serviceType")));
            } else {
                statusFragmentArgs.arguments.put("serviceType", 0);
            }
            if (bundle.containsKey("requireImageDetection")) {
                statusFragmentArgs.arguments.put("requireImageDetection", Boolean.valueOf(bundle.getBoolean("requireImageDetection")));
            } else {
                statusFragmentArgs.arguments.put("requireImageDetection", Boolean.FALSE);
            }
            if (bundle.containsKey("requireTexRec")) {
                statusFragmentArgs.arguments.put("requireTexRec", Boolean.valueOf(bundle.getBoolean("requireTexRec")));
            } else {
                statusFragmentArgs.arguments.put("requireTexRec", Boolean.FALSE);
            }
            // The five values copied into the view model are read through the args accessors
            // rather than directly from the bundle keys written above.
            int width = statusFragmentArgs.width();
            int orientation = statusFragmentArgs.orientation();
            int height = statusFragmentArgs.height();
            boolean gridEnabled = statusFragmentArgs.gridEnabled();
            boolean hasPermission = statusFragmentArgs.hasPermission();
            this.statusViewModel.width = width;
            this.statusViewModel.orientation = orientation;
            this.statusViewModel.height = height;
            this.statusViewModel.gridEnabled = gridEnabled;
            this.statusViewModel.hasPermission = hasPermission;
        }
        // With the view lifecycle as owner, the layout's LiveData bindings update only while the
        // view exists and is active.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel(this.statusViewModel);
        // Each info button gets its own ClickHandler holding a distinct layout resource id.
        this.binding.infoButtonFour.setOnClickListener(new ClickHandler(getContext(), 2131493153, false));
        this.binding.infoButtonFive.setOnClickListener(new ClickHandler(getContext(), 2131493154, false));
        this.binding.infoButtonTwo.setOnClickListener(new ClickHandler(getContext(), 2131493151, false));
        this.binding.infoButtonThree.setOnClickListener(new ClickHandler(getContext(), 2131493152, false));
        this.binding.infoButtonOne.setOnClickListener(new ClickHandler(getContext(), 2131493150, false));
        this.binding.primaryButton.setOnClickListener(new FragmentClickListener(6, this));
        this.binding.secondaryButton.setOnClickListener(new ClickAction(10, this));
        // The second constructor argument is 0 for the primary streams and 1 for the secondary
        // ones. All six observers use the view lifecycle, so they detach when the view is
        // destroyed.
        this.statusViewModel.primaryDeviceState.observe(getViewLifecycleOwner(), new StatusFragmentDeviceObserver(this, 0));
        this.statusViewModel.primaryNavEvent.observe(getViewLifecycleOwner(), new StatusFragmentNavObserver(this, 0));
        this.statusViewModel.primaryStartState.observe(getViewLifecycleOwner(), new StatusFragmentStartObserver(this, 0));
        this.statusViewModel.secondaryDeviceState.observe(getViewLifecycleOwner(), new StatusFragmentDeviceObserver(this, 1));
        this.statusViewModel.secondaryNavEvent.observe(getViewLifecycleOwner(), new StatusFragmentNavObserver(this, 1));
        this.statusViewModel.secondaryStartState.observe(getViewLifecycleOwner(), new StatusFragmentStartObserver(this, 1));
    }
}
