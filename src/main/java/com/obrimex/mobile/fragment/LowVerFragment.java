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

import Z.f_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;

import c8.q_2;

import com.obrimex.mobile.R;

import g.p_2;

import j0.c_2;
import j0.e_2;

/**
 * Dialog fragment with EULA and privacy buttons, backed by ToggleViewModel and a
 * SessionViewModelBase.
 */
public class LowVerFragment extends p_2 {

	public ViewModelFactory viewModelFactory;
	public ToggleViewModel viewModel;
	public ButtonPairBinding binding;

	@Override
	public final void b0(Bundle savedInstanceState) {
		super.b0(savedInstanceState);
		ViewModelFactory factory = ((AppComponent.ActivityComponent.TaskComponent) AppUtils.getEmmApplicationFromFragment(this).getTaskComponent()).getViewModelFactory();
		this.viewModelFactory = factory;
		A0(0);
	}

	@Override
	public final View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Dialog dialog = this.p0;
		// The title is set only if the dialog already exists at this point.
		if (dialog != null) {
			dialog.setTitle(R.string.terms_privacy_policy);
		}
		binding = (ButtonPairBinding) f_2.c(inflater, R.layout.item_stats, null, false);
		return binding.l;
	}

	@Override
	public final void e0() {
		super.e0();
		binding = null;
		viewModel = null;
	}

	@Override
	public final void j0() {
		super.j0();
		Dialog dialog = this.p0;
		if (dialog != null && dialog.getWindow() != null) {
			dialog.getWindow().setWindowAnimations(R.style.DialogAnimationWithHeader2);
		}
	}

	@Override
	public final void l0(View view, Bundle savedInstanceState) {
		ViewModelFactory factory = this.viewModelFactory;
		c8.i_2.f("factory", factory);
		ViewModelStore store = H();
		c_2 extras = s();
		e_2 provider = new e_2(store, factory, extras);
		c8.c_2 toggleClass = q_2.a(ToggleViewModel.class);
		String toggleName = toggleClass.b();
		if (toggleName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// Both models come from the same provider and store, each under the default key for its
		// own class.
		ToggleViewModel toggleViewModel = this.viewModel = (ToggleViewModel) provider.a(toggleClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(toggleName));

		c8.c_2 sessionClass = q_2.a(SessionViewModelBase.class);
		String sessionName = sessionClass.b();
		if (sessionName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// Must be set before the observer at the end of this method reads sessionViewModel.
		toggleViewModel.sessionViewModel = (SessionViewModelBase) provider.a(sessionClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sessionName));
		binding.O(getViewLifecycleOwner());
		binding.setItem(viewModel);
		binding.headerBinding.actionButton.setOnClickListener(new ClickAction(4, this));
		View firstButton = binding.firstButton;
		Context context  = this.getContext();
		String title = this.getString(R.string.menu_app_eula);
		// Both buttons use DispatchClickListener with the same 0 argument and differ only in their
		// title string.
		DispatchClickListener listener = new DispatchClickListener(context, 0, title);
		firstButton.setOnClickListener(listener);
		View secondButton = binding.secondButton;
		Context secondContext = this.getContext();
		String secondTitle = this.getString(R.string.menu_app_privacy);
		DispatchClickListener secondListener = new DispatchClickListener(secondContext, 0, secondTitle);
		secondButton.setOnClickListener(secondListener);
		viewModel.sessionViewModel.visibleEvent.e(this.getViewLifecycleOwner(), new FragmentResultObserver(5, this));
	}
}
