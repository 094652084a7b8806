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

import dialog.BaseDialogFragment;

import provider.ModelProvider;

import runtime.CheckUtil;
import runtime.ClassRef;
import runtime.ClassRefs;

/**
 * Non-cancelable dialog backed by SessionSyncViewModel. It has three link views and two buttons.
 */
public class WelcomeFragment extends BaseDialogFragment {

    public NetworkMonitor configHelper;
    public ViewModelFactory viewModelFactory;
    public SessionSyncViewModel sessionSyncViewModel;
    public ButtonBarBinding5 binding;
    public AppPrefs repository;

    @Override
    public final void b0(Bundle bundle) {
        super.b0(bundle);
        AppComponent.ActivityComponent activityComponent =
                (AppComponent.ActivityComponent) AppUtils.appOf(this).getActivityComponent();
        this.viewModelFactory = activityComponent.getViewModelFactory();
        AppComponent appComponent = activityComponent.appComponent;
        this.repository = appComponent.appPrefsProvider.get();
        this.configHelper = appComponent.networkMonitorProvider.get();
        new DialogState(appComponent.settings2Provider.get());
        A0(1);
    }

    @Override
    public final View c0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ButtonBarBinding5 inflate = (ButtonBarBinding5) BindingFactory.inflate(layoutInflater,
                2131493122, null, false);
        this.binding = inflate;
        // Paired with y0, so the dialog cannot be cancelled whether it already exists here or is
        // built later.
        this.k0 = false;
        Dialog dialog = this.p0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        return inflate.l;
    }

    @Override
    public final void e0() {
        super.e0();
        // Both the binding and the view model are cleared. l0 obtains the model again and rebinds
        // it for the next view.
        this.binding = null;
        this.sessionSyncViewModel = null;
    }

    @Override
    public final void j0() {
        super.j0();
        Dialog dialog = this.p0;
        if (dialog != null && dialog.getWindow() != null) {
            this.p0.getWindow().setWindowAnimations(2132017446);
        }
    }

    @Override
    public final void l0(View view, Bundle bundle) {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        CheckUtil.checkNotNullParameter("factory", viewModelFactory);
        ModelProvider viewModelProvider =
                new ModelProvider(H(), viewModelFactory, s());
        // The key matches ViewModelProvider's default key for the class, so a default lookup of
        // the same class through the same store returns this instance.
        ClassRef classRef = ClassRefs.of(SessionSyncViewModel.class);
        String className = classRef.qualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.sessionSyncViewModel = (SessionSyncViewModel) viewModelProvider.obtain(
                classRef,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setModel(this.sessionSyncViewModel);
        // Each link view gets its own dispatch listener with a fixed address.
        this.binding.leftView.setOnClickListener(new DispatchClickListener(F(), 0, "https://www.app.example/terms"));
        this.binding.subtitleView.setOnClickListener(new DispatchClickListener(F(), 0, "https://www.app.example/privacy"));
        this.binding.titleView.setOnClickListener(new DispatchClickListener(F(), 0, "https://www.app.example/community-guidelines"));
        // The success, status and error LiveData each get a separate observer, and each observer
        // class is given its own code.
        this.sessionSyncViewModel.successLiveData.e(getViewLifecycleOwner(),
                new ResultObserver(14, this));
        this.sessionSyncViewModel.statusLiveData.e(getViewLifecycleOwner(),
                new FragmentEventObserver(11, this));
        this.sessionSyncViewModel.errorLiveData.e(getViewLifecycleOwner(),
                new FragmentResultObserver(10, this));
        this.binding.primaryButton.setOnClickListener(new FragmentClickListener(7, this));
        this.binding.secondaryButton.setOnClickListener(new ClickAction(13, this));
    }

    @Override
    public final Dialog y0(Bundle bundle) {
        Dialog dialogThemedDialog = super.y0(bundle);
        dialogThemedDialog.setCancelable(false);
        dialogThemedDialog.setCanceledOnTouchOutside(false);
        return dialogThemedDialog;
    }
}
