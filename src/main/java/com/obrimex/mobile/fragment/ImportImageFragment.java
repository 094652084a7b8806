/*
 * Shows a dialog built around ImageViewModel, following the same setup order as ContactFragment.
 * onCreate stores the factory from the dialog component, onCreateView inflates the data-bound
 * layout, and onViewCreated obtains, binds and wires the view model. The primary and secondary
 * buttons get shared click listeners, and the view model's progress and success streams are
 * observed for the view's lifetime. The constructor registers an activity-result launcher whose
 * results go to an ActionDispatcher holding this fragment.
 */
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


import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.obrimex.mobile.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.appcompat.app.AppCompatDialogFragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;


public class ImportImageFragment extends AppCompatDialogFragment {

    public ImageViewModel viewModel;
    public SelectionBindingBase binding;
    public ViewModelFactory viewModelFactory;
    public final ActivityResultLauncher pickerLauncher;

    public ImportImageFragment() {
        // Activity-result registration must happen before the fragment is created, so it is done
        // in the constructor.
        pickerLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new ActionDispatcher(10, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent.ActivityComponent.DialogComponent component = (AppComponent.ActivityComponent.DialogComponent) AppUtils.getApplicationFromFragment(this).getDialogComponent();
        viewModelFactory = component.getViewModelFactory();

        // Style 1 is DialogFragment.STYLE_NO_TITLE, so unlike ContactFragment this dialog shows no
        // title area, and theme 0 keeps the default theme.
        setStyle(1, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SelectionBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_interact, null, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Both are released with the view, and onViewCreated fetches the same stored view model
        // again for the next view.
        viewModel = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog or its window may be null, for example when the fragment is not shown as a
        // dialog, so the animation is set only when both exist.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The factory from onCreate must be present, otherwise this fails at once with a "factory"
        // message.
        java.util.Objects.requireNonNull(viewModelFactory, "factory");
        androidx.lifecycle.ViewModelProvider factory = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras());
        Class<ImageViewModel> modelClass = ImageViewModel.class;
        String className = modelClass.getCanonicalName();
        // A class without a canonical name cannot form the provider key used below.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Stored under the default ViewModelProvider key of the class
        viewModel = (ImageViewModel) factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setSelection(viewModel);
        // Each button gets a shared listener class that receives a case number and this fragment.
        binding.primaryButton.setOnClickListener(new ButtonClickListener(3, this));
        binding.secondaryButton.setOnClickListener(new FragmentClickListener(0, this));
        // Both streams are observed with the view lifecycle owner, so the observers detach when
        // the view is destroyed.
        viewModel.progressLiveData.observe(getViewLifecycleOwner(), new FragmentEventObserver(5, this));
        viewModel.successLiveData.observe(getViewLifecycleOwner(), new FragmentResultObserver(4, this));
    }
}
