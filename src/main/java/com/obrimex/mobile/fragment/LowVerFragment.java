/*
 * A dialog fragment that shows the item_stats layout under a terms-and-privacy title. It wires a
 * header action button, plus two buttons that each get a DispatchClickListener with the EULA or
 * the privacy menu title. onViewCreated gets a ToggleViewModel and a SessionViewModelBase from the
 * same provider, links each to the other, and binds the session model. The factory comes from the
 * application's task component in onCreate, which must run before onViewCreated, or requireNonNull
 * fails.
 */
package com.obrimex.mobile.fragment;

import app.ui.binding.ButtonPairBinding;

import app.player.ClickAction;

import app.factory.AppComponent;

import app.viewmodel.ViewModelFactory;

import app.ui.toggle.ToggleViewModel;

import app.util.AppUtils;
import app.util.DispatchClickListener;

import app.macro.ui.FragmentResultObserver;

import sessionstate.SessionViewModelBase;


import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelStore;


import com.obrimex.mobile.R;

import androidx.appcompat.app.AppCompatDialogFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class LowVerFragment extends AppCompatDialogFragment {

	public ViewModelFactory viewModelFactory;
	public ToggleViewModel viewModel;
	public ButtonPairBinding binding;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewModelFactory factory = ((AppComponent.ActivityComponent.TaskComponent) AppUtils.getEmmApplicationFromFragment(this).getTaskComponent()).getViewModelFactory();
		this.viewModelFactory = factory;
		// Style 0 is DialogFragment.STYLE_NORMAL, so the dialog keeps the title bar that
		// onCreateView fills in.
		setStyle(0, 0);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Dialog dialog = getDialog();
		// getDialog is null when the fragment is not shown as a dialog, and then no title is set.
		if (dialog != null) {
			dialog.setTitle(R.string.terms_privacy_policy);
		}
		// Inflated with no parent because the dialog provides the container.
		binding = (ButtonPairBinding) DataBindingUtil.inflate(inflater, R.layout.item_stats, null, false);
		return binding.getRoot();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		binding = null;
		viewModel = null;
	}

	@Override
	public final void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			dialog.getWindow().setWindowAnimations(R.style.DialogAnimationWithHeader2);
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		ViewModelFactory factory = this.viewModelFactory;
		// Throws NullPointerException with message "factory" if onCreate did not run.
		java.util.Objects.requireNonNull(factory, "factory");
		ViewModelStore store = getViewModelStore();
		CreationExtras extras = getDefaultViewModelCreationExtras();
		ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
		Class<ToggleViewModel> toggleClass = ToggleViewModel.class;
		String toggleName = toggleClass.getCanonicalName();
		if (toggleName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// The key matches the one ViewModelProvider.get(Class) uses, so a recreated view gets the
		// same instance from this fragment's store.
		ToggleViewModel toggleViewModel = this.viewModel = (ToggleViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(toggleName), toggleClass);

		Class<SessionViewModelBase> sessionClass = SessionViewModelBase.class;
		String sessionName = sessionClass.getCanonicalName();
		if (sessionName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// Both models live in the same store, so both survive view recreation; the links between
		// them are reassigned on every onViewCreated.
		toggleViewModel.sessionViewModel = (SessionViewModelBase) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sessionName), sessionClass);
		binding.setLifecycleOwner(getViewLifecycleOwner());
		// The form binds the session model and reads this screen's model through it.
		toggleViewModel.sessionViewModel.model = toggleViewModel;
		binding.setItem(viewModel.sessionViewModel);
		binding.headerBinding.actionButton.setOnClickListener(new ClickAction(4, this));
		View firstButton = binding.firstButton;
		Context context  = this.getContext();
		String title = this.getString(R.string.menu_app_eula);
		DispatchClickListener listener = new DispatchClickListener(context, 0, title);
		firstButton.setOnClickListener(listener);
		View secondButton = binding.secondButton;
		Context secondContext = this.getContext();
		String secondTitle = this.getString(R.string.menu_app_privacy);
		DispatchClickListener secondListener = new DispatchClickListener(secondContext, 0, secondTitle);
		secondButton.setOnClickListener(secondListener);
		// Observed with the view lifecycle owner, so it stops with the view, before onDestroyView
		// clears viewModel.
		viewModel.visibleEvent.observe(this.getViewLifecycleOwner(), new FragmentResultObserver(5, this));
	}
}
