package com.obrimex.mobile.fragment;

import app.factory.AppComponent;
import app.macro.ui.FragmentEventObserver;
import sessionstate.FileMigrationViewModel;
import app.util.AppUtils;
import app.viewmodel.ViewModelFactory;

import c8.q_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import g.p_2;

import j0.e_2;

/**
 * Dialog that cannot be cancelled and follows the loading state of FileMigrationViewModel.
 */
public class ProgressFragment extends p_2 {
    public ViewModelFactory viewModelFactory;

    @Override
    public final void b0(Bundle bundle) {
        super.b0(bundle);
        // The factory must be set here because l0 reads it when the view is created.
        this.viewModelFactory = ((AppComponent.ActivityComponent) AppUtils.getEmmApplicationFromFragment(this).getActivityComponent()).createSecurityMap();
        A0(1);
    }

    @Override
    public final View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493112, container, true);
    }

    @Override
    public final void l0(View view, Bundle savedInstanceState) {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        c8.i_2.f("factory", viewModelFactory);
        e_2 provider = new e_2(H(), viewModelFactory, s());
        c8.c_2 kClass = q_2.a(FileMigrationViewModel.class);
        // The key is built from the qualified class name, so this owner always gets the same
        // instance back. Local and anonymous classes have no such name and are rejected.
        String qualifiedName = kClass.b();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        ((FileMigrationViewModel) provider.a(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)).loadingState.e(getViewLifecycleOwner(), new FragmentEventObserver(9, this));
    }

    @Override
    public final Dialog y0(Bundle bundle) {
        Dialog dialog = super.y0(bundle);
        // Neither back nor a touch outside dismisses the dialog, so it stays until it is closed in
        // code.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
