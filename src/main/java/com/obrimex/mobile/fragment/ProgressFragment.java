/*
 * Shows a non-cancelable progress dialog tied to a FileMigrationViewModel, whose loadingState is
 * observed by a FragmentEventObserver bound to this fragment. onCreate takes the view model
 * factory from the activity component, and onViewCreated needs that factory before it can obtain
 * the view model.
 */
package com.obrimex.mobile.fragment;

import app.factory.AppComponent;
import app.macro.ui.FragmentEventObserver;
import sessionstate.FileMigrationViewModel;
import app.util.AppUtils;
import app.viewmodel.ViewModelFactory;


import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;


public class ProgressFragment extends AppCompatDialogFragment {
    public ViewModelFactory viewModelFactory;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModelFactory = ((AppComponent.ActivityComponent) AppUtils.getEmmApplicationFromFragment(this).getActivityComponent()).createSecurityMap();
        // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default dialog theme.
        setStyle(1, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493112, container, true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        // Fails fast with a "factory" message if onCreate has not set the factory.
        java.util.Objects.requireNonNull(viewModelFactory, "factory");
        // The key built below matches the one ViewModelProvider.get(Class) uses, so every view
        // created in this fragment's store gets the same instance.
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras());
        Class<FileMigrationViewModel> kClass = FileMigrationViewModel.class;
        String qualifiedName = kClass.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which cannot be keyed
        // this way.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        ((FileMigrationViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kClass)).loadingState.observe(getViewLifecycleOwner(), new FragmentEventObserver(9, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Setting both flags blocks dismissal by the back key and by touches outside, so the
        // dialog closes only when code dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
