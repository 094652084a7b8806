/*
 * Settings hub screen that inflates a data-bound tab layout, binds it to a lazily created
 * TrackedTask view model, and gives each of five rows its own click listener. One of those rows
 * opens a fixed web address. onCreate gets the view model factory and builds a PermissionChecker
 * over a secure store. onStart then gives that checker the current navController and a fixed
 * navigation action. The binding and the cached view model reference are cleared in onDestroyView.
 */
package com.obrimex.mobile.fragment;

import app.base2.BaseViewModel;
import app.capture.PermissionChecker;
import app.factory.AppComponent;
import app.macro.ui.BaseNavFragment;
import app.macro.ui.FragmentClickListener;
import app.macro.ui.SettingClickListener;
import app.player.ClickAction;
import tracking.TrackedTask;
import app.ui.binding.TabLayoutBinding;
import app.util.AppUtils;
import app.util.DispatchClickListener;
import app.viewmodel.ViewModelFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

public class SettingFragment extends BaseNavFragment {
    public ViewModelFactory viewModelFactory;
    public PermissionChecker accountHelper;
    public TrackedTask settingsViewModel;
    public TabLayoutBinding binding;

    @Override
    public final BaseViewModel getTopBar() {
        if (this.settingsViewModel == null) {
            this.settingsViewModel = (TrackedTask) new ViewModelProvider(this, this.viewModelFactory).get(TrackedTask.class);
        }
        return this.settingsViewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.ActivityComponent.SettingsComponent settingsComponent = (AppComponent.ActivityComponent.SettingsComponent) AppUtils.getEmmApplicationFromFragment(this).getSettingsComponent();
        this.viewModelFactory = settingsComponent.getViewModelFactory();
        // The checker wraps a secure store from the app component; its navigation target is filled
        // in later by onStart.
        this.accountHelper = new PermissionChecker(settingsComponent.parentComponent.appComponent.createSecureStore());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call's return value is ignored, and this fragment's own binding root becomes
        // the view.
        super.onCreateView(inflater, container, savedInstanceState);
        // With attachToRoot false, the container only supplies layout parameters; the fragment
        // manager attaches the returned root.
        TabLayoutBinding tabLayoutBinding = (TabLayoutBinding) DataBindingUtil.inflate(inflater, 2131493087, container, false);
        this.binding = tabLayoutBinding;
        return tabLayoutBinding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.settingsViewModel = null;
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        PermissionChecker permissionChecker = this.accountHelper;
        // The navController is assigned again on every start, so the checker always navigates with
        // this fragment's current controller.
        permissionChecker.dialogState = this.navController;
        permissionChecker.dialogAction = new androidx.navigation.ActionOnlyNavDirections(2131296453);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // setItems receives whatever the field holds at this point, so the view model must already
        // have been created through getTopBar.
        this.binding.setItems(this.settingsViewModel);
        this.binding.itemFive.container.setOnClickListener(new SettingClickListener(this, 0));
        this.binding.itemFour.container.setOnClickListener(new FragmentClickListener(5, this));
        this.binding.itemThree.container.setOnClickListener(new ClickAction(9, this));
        this.binding.itemOne.container.setOnClickListener(new SettingClickListener(this, 1));
        // This row opens a fixed web address through DispatchClickListener instead of navigating
        // inside the app.
        this.binding.itemTwo.container.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.app.example/account/deleterequest"));
    }
}
