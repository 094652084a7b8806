/*
 * Shows a non-cancelable dialog without a title that binds a SessionSyncViewModel to its layout
 * and reacts to the model's outcomes. onCreate reads the view-model factory, AppPrefs and a
 * NetworkMonitor from the activity and app components. onViewCreated then gets the view model from
 * this fragment's store. It gives three text views a DispatchClickListener with its own URL each,
 * observes the success, status and error LiveData, and wires the primary and secondary buttons.
 * Each observer and button listener receives this fragment.
 */
package com.obrimex.mobile.fragment;

import bindings.BindingFactory;

import app.player.ClickAction;
import app.capture.listener.NetworkMonitor;
import app.factory.AppComponent;
import app.macro.ui.FragmentClickListener;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.FragmentResultObserver;
import app.macro.ui.ResultObserver;
import app.model.DialogState;
import app.prefs.AppPrefs;
import sessionstate.SessionSyncViewModel;
import app.ui.binding.ButtonBarBinding5;
import app.util.AppUtils;
import app.util.DispatchClickListener;
import app.viewmodel.ViewModelFactory;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public class WelcomeFragment extends DialogFragment {

    /**
     * Set in onCreate from the app component providers, before any view exists.
     */
    public NetworkMonitor configHelper;
    public ViewModelFactory viewModelFactory;
    public SessionSyncViewModel sessionSyncViewModel;
    public ButtonBarBinding5 binding;
    public AppPrefs repository;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.ActivityComponent activityComponent =
                (AppComponent.ActivityComponent) AppUtils.appOf(this).getActivityComponent();
        this.viewModelFactory = activityComponent.getViewModelFactory();
        AppComponent appComponent = activityComponent.appComponent;
        this.repository = appComponent.appPrefsProvider.get();
        this.configHelper = appComponent.networkMonitorProvider.get();
        new DialogState(appComponent.settings2Provider.get());
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent and attachToParent false, because the dialog window receives
        // the root view.
        ButtonBarBinding5 inflate = (ButtonBarBinding5) BindingFactory.inflate(layoutInflater,
                2131493122, null, false);
        this.binding = inflate;
        // Paired with onCreateDialog, so the dialog cannot be cancelled whether it already exists here or is
        // built later.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        return inflate.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both the binding and the view model are cleared. onViewCreated obtains the model again and rebinds
        // it for the next view.
        this.binding = null;
        this.sessionSyncViewModel = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Checked because the dialog or its window can be null; the animation style is applied on
        // every start.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(2132017446);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        // onCreate must have run first; a null factory throws here.
        Objects.requireNonNull(viewModelFactory, "factory");
        ViewModelProvider viewModelProvider =
                new ViewModelProvider(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras());
        // This is the same default key that ViewModelProvider.get(Class) uses. The model lives in
        // the fragment's store, so after onDestroyView clears the field the same instance is
        // returned here again.
        String className = SessionSyncViewModel.class.getCanonicalName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.sessionSyncViewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
                SessionSyncViewModel.class);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setModel(this.sessionSyncViewModel);
        // Each of the three text views gets a DispatchClickListener with the same int argument 0
        // and its own URL.
        this.binding.leftView.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.app.example/terms"));
        this.binding.subtitleView.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.app.example/privacy"));
        this.binding.titleView.setOnClickListener(new DispatchClickListener(getContext(), 0, "https://www.app.example/community-guidelines"));
        // All three observers use the view lifecycle owner. They detach when the view is destroyed
        // and are added fresh on the next onViewCreated, so there are never duplicates.
        this.sessionSyncViewModel.successLiveData.observe(getViewLifecycleOwner(),
                new ResultObserver(14, this));
        this.sessionSyncViewModel.statusLiveData.observe(getViewLifecycleOwner(),
                new FragmentEventObserver(11, this));
        this.sessionSyncViewModel.errorLiveData.observe(getViewLifecycleOwner(),
                new FragmentResultObserver(10, this));
        this.binding.primaryButton.setOnClickListener(new FragmentClickListener(7, this));
        this.binding.secondaryButton.setOnClickListener(new ClickAction(13, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialogThemedDialog = super.onCreateDialog(bundle);
        dialogThemedDialog.setCancelable(false);
        dialogThemedDialog.setCanceledOnTouchOutside(false);
        return dialogThemedDialog;
    }
}
