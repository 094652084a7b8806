package com.obrimex.mobile.fragment;

import app.core.ActionDispatcher;

import app.ui.binding.SelectionBindingBase;

import app.factory.AppComponent;

import app.imageviewer.ImageViewModel;

import app.macro.ui.ButtonClickListener;
import app.macro.ui.FragmentClickListener;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.FragmentResultObserver;

import app.util.AppUtils;

import app.viewmodel.ViewModelFactory;

import Z.f_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c8.q_2;

import com.obrimex.mobile.R;

import e.c_2;

import g.p_2;

import g0.i_2;

import j0.e_2;

/**
 * Dialog that picks an image through a launcher and offers a primary and a secondary button.
 */
public class ImportImageFragment extends p_2 {

    public ImageViewModel viewModel;
    public SelectionBindingBase binding;
    public ViewModelFactory viewModelFactory;
    public final i_2 pickerLauncher;

    /**
     * The picker launcher is built once per instance, in the constructor, before any lifecycle
     * callback runs.
     */
    public ImportImageFragment() {
        pickerLauncher = (i_2) o0(
                new ActionDispatcher(10, this),
                new c_2());
    }

    @Override
    public final void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);

        AppComponent.ActivityComponent.DialogComponent component = (AppComponent.ActivityComponent.DialogComponent) AppUtils.getApplicationFromFragment(this).getDialogComponent();
        viewModelFactory = component.getViewModelFactory();

        A0(1);
    }

    @Override
    public final View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent view. The returned root becomes the dialog's content.
        binding = (SelectionBindingBase) f_2.c(inflater, R.layout.fragment_interact, null, false);
        return binding.l;
    }

    @Override
    public final void e0() {
        super.e0();
        // Drops view-bound references. c0 and l0 create them again the next time a view is built.
        binding = null;
        viewModel = null;
    }

    @Override
    public final void j0() {
        super.j0();
        Dialog dialog = this.p0;
        // The dialog or its window can be absent, and then no animation is set.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public final void l0(View view, Bundle savedInstanceState) {
        c8.i_2.f("factory", viewModelFactory);
        e_2 factory = new e_2(H(), viewModelFactory, s());
        c8.c_2 modelClass = q_2.a(ImageViewModel.class);
        String className = modelClass.b();
        // The provider key is built from the class name, so a class without one cannot be stored.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Stored under the default ViewModelProvider key of the class
        viewModel = (ImageViewModel) factory.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        binding.O(getViewLifecycleOwner());
        binding.setSelection(viewModel);
        binding.primaryButton.setOnClickListener(new ButtonClickListener(3, this));
        binding.secondaryButton.setOnClickListener(new FragmentClickListener(0, this));
        // Progress and success observers are tied to the view's lifecycle and go away with it.
        viewModel.progressLiveData.e(getViewLifecycleOwner(), new FragmentEventObserver(5, this));
        viewModel.successLiveData.e(getViewLifecycleOwner(), new FragmentResultObserver(4, this));
    }
}
