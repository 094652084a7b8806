package com.obrimex.mobile.fragment;

import app.player.ClickAction;

import app.ui.toggle.ToggleViewModel;

import app.ui.binding.ActionRowBinding;

import app.factory.AppComponent;

import app.macro.ui.ContactFragmentArgs;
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

import g.p_2;

import j0.e_2;

import java.util.HashMap;

/**
 * Dialog that shows a contact title and description taken from its arguments. Either value falls
 * back to a string resource when its key is missing.
 */
public class ContactFragment extends p_2 {

    public ToggleViewModel viewModel;
    public ActionRowBinding binding;
    public ViewModelFactory viewModelFactory;

    @Override
    public final void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);

        // The dialog component supplies the factory that l0 later uses to build the view model.
        AppComponent.ActivityComponent.DialogComponent component = (AppComponent.ActivityComponent.DialogComponent) AppUtils.getApplicationFromFragment(this).getDialogComponent();
        viewModelFactory = component.getViewModelFactory();

        A0(0);
    }

    @Override
    public final View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ActionRowBinding) f_2.c(inflater, R.layout.fragment_action, null, false);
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
        // The dialog or its window can be absent, and then no animation is set.
        Dialog dialog = this.p0;
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public final void l0(View view, Bundle savedInstanceState) {
        c8.i_2.f("factory", viewModelFactory);
        e_2 factory = new e_2(H(), viewModelFactory, s());
        c8.c_2 modelClass = q_2.a(ToggleViewModel.class);
        String className = modelClass.b();
        // The provider key is built from the class name, so a class without one cannot be stored.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Stored under the default ViewModelProvider key of the class
        viewModel = (ToggleViewModel) factory.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        binding.O(getViewLifecycleOwner());
        binding.setItem(viewModel);
        Bundle bundle = m;
        if (bundle != null) {
            ContactFragmentArgs args = new ContactFragmentArgs();
            // Set before any value is read, so the bundle unpacks with this class's loader.
            bundle.setClassLoader(ContactFragmentArgs.class.getClassLoader());
            // With no argument bundle at all, neither the description text nor the dialog title is
            // set.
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
            binding.descriptionText.setText(args.getDescription());
            // The title goes on the dialog itself and is skipped when no dialog exists.
            Dialog dialog = this.p0;
            if (dialog != null) {
                dialog.setTitle(args.getTitle());
            }
        }
        binding.row.actionButton.setOnClickListener(new ClickAction(1, this));
        viewModel.visibleEvent.e(getViewLifecycleOwner(), new FragmentResultObserver(2, this));
    }
}
