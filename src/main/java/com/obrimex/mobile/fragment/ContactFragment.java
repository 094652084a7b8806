/*
 * Shows a contact message in a dialog whose view model is built from a factory taken from the
 * application's dialog component. The calls must run in order: onCreate stores the factory,
 * onCreateView inflates the data-bound layout, and onViewCreated uses both to obtain a
 * ToggleViewModel, bind it and set the texts. The title and description are int string resource
 * ids read from the arguments. Either key falls back to its own default when it is absent.
 * onDestroyView drops the binding and view model, and the next onViewCreated fetches them again.
 */
package com.obrimex.mobile.fragment;

import app.player.ClickAction;

import app.ui.toggle.ToggleViewModel;

import app.ui.binding.ActionRowBinding;

import app.factory.AppComponent;

import app.macro.ui.ContactFragmentArgs;
import app.macro.ui.FragmentResultObserver;

import app.util.AppUtils;

import app.viewmodel.ViewModelFactory;


import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.obrimex.mobile.R;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;


import java.util.HashMap;

public class ContactFragment extends AppCompatDialogFragment {

    public ToggleViewModel viewModel;
    public ActionRowBinding binding;
    public ViewModelFactory viewModelFactory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent.ActivityComponent.DialogComponent component = (AppComponent.ActivityComponent.DialogComponent) AppUtils.getApplicationFromFragment(this).getDialogComponent();
        viewModelFactory = component.getViewModelFactory();

        // Style 0 is DialogFragment.STYLE_NORMAL and theme 0 selects the default theme, so the
        // dialog keeps its title area, which the code below fills in.
        setStyle(0, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so no container layout params are applied; the dialog window hosts
        // the returned root.
        binding = (ActionRowBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_action, null, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing both here stops a destroyed view hierarchy from being held. onViewCreated
        // resolves the view model again from the store on the next view.
        binding = null;
        viewModel = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window can be null, for example when the fragment is not shown as a
        // dialog, so the animation is only set when both exist.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The factory must already be set by onCreate. Without it this fails with a "factory"
        // message instead of failing deeper in the provider.
        java.util.Objects.requireNonNull(viewModelFactory, "factory");
        androidx.lifecycle.ViewModelProvider factory = new androidx.lifecycle.ViewModelProvider(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras());
        Class<ToggleViewModel> modelClass = ToggleViewModel.class;
        String className = modelClass.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and they cannot form the
        // provider key built below.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Stored under the default ViewModelProvider key of the class
        viewModel = (ToggleViewModel) factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setModel(viewModel);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ContactFragmentArgs args = new ContactFragmentArgs();
            bundle.setClassLoader(ContactFragmentArgs.class.getClassLoader());
            // Each key defaults on its own. For example, a bundle holding only "title" keeps that
            // id and uses R.string.message_contact_us as the description.
            if (bundle.containsKey("title")) {
                int title = bundle.getInt("title");
                args.values.put("title", title);
            } else {
                HashMap<String, Object> map = args.values;
                map.put("title", R.string.contact_us);
            }
            if (bundle.containsKey("description")) {
                int description = bundle.getInt("description");
                HashMap<String, Object> map = args.values;
                map.put("description", description);
            } else {
                HashMap<String, Object> map = args.values;
                map.put("description", R.string.message_contact_us);
            }
            // The description id fills titleText, while the title id becomes the dialog's own
            // title below.
            binding.titleText.setText(args.getDescription());
            Dialog dialog = getDialog();
            // getDialog is null when the fragment is not hosted as a dialog, and then no window
            // title is set.
            if (dialog != null) {
                dialog.setTitle(args.getTitle());
            }
        }
        // The click and the view model's visibleEvent both go to shared callback classes, which
        // receive a case number and this fragment.
        binding.row.container.setOnClickListener(new ClickAction(1, this));
        // Observing with the view lifecycle owner removes the observer in onDestroyView, so events
        // never reach a released binding.
        viewModel.visibleEvent.observe(getViewLifecycleOwner(), new FragmentResultObserver(2, this));
    }
}
