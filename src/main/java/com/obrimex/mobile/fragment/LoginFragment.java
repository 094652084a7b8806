/*
 * A navigation screen that lazily gets a HomeViewModel and binds the update_picker layout. It
 * wires a sign-in button, the recyclerView's click, and the view model's userState and errorState
 * streams to helper listener and observer objects. An activity-result launcher with a
 * TaskDispatcher callback is registered in the constructor. onCreate creates the application's
 * shared detail component if it is absent, then takes the view model factory and an AuthProvider
 * from it.
 */
package com.obrimex.mobile.fragment;

import app.ui.binding.SignInBinding;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.ButtonClickListener;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.ResultObserver;

import app.player.ClickAction;

import app.capture.listener.AuthProvider;

import app.factory.AppComponent;

import app.base2.BaseViewModel;

import app.viewmodel.ViewModelFactory;

import app.viewmodel3.HomeViewModel;

import app.task.TaskDispatcher;

import app.util.AppUtils;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

public class LoginFragment extends BaseNavFragment {

	public ViewModelFactory viewModelFactory;
	public AuthProvider loginManager;

	public HomeViewModel viewModel;
	public SignInBinding binding;
	public final ActivityResultLauncher loginLauncher;

	public LoginFragment() {
		StartActivityForResult contract = new StartActivityForResult();
		// Registration must happen before the fragment reaches CREATED, or
		// registerForActivityResult throws IllegalStateException, which is why it sits in the
		// constructor.
		ActivityResultLauncher launcher = (ActivityResultLauncher) this.registerForActivityResult(contract, new TaskDispatcher(7, this));
		this.loginLauncher = launcher;
	}

	@Override
	public final BaseViewModel getTopBar() {
		if (viewModel == null) {
			ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
			viewModel = provider.get(HomeViewModel.class);
		}
		return viewModel;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EMMApplication application = AppUtils.getEmmApplicationFromFragment(this);
		// Created only if absent, so this screen and LoginCompleteFragment share one detail
		// component.
		if (application.detailComponent == null) {
			AppComponent.ActivityComponent.DetailComponent detailComponent = ((AppComponent.ActivityComponent) application.getActivityComponent()).new DetailComponent();
			application.detailComponent = detailComponent;
		}
		AppComponent.ActivityComponent activity = application.detailComponent.activityComponent;
		viewModelFactory = application.detailComponent.getViewModelFactory();
		loginManager = activity.appComponent.ruleProvider.get();
		backPressEnabled = true;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = (SignInBinding) DataBindingUtil.inflate(inflater, R.layout.update_picker, container, false);
		return binding.getRoot();
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing leaves this screen with no options-menu items.
		menu.clear();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Cleared with the view; getTopBar gets the same instance back from the store later.
		viewModel = null;
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.setLifecycleOwner(getViewLifecycleOwner());
		// viewModel is used here and below without a null check, so getTopBar must have set it
		// before the view is created.
		binding.setPresenter(viewModel);
		binding.signInButton.setOnClickListener(new ClickAction(3, this));
		binding.recyclerView.setOnClickListener(new ButtonClickListener(5, this));
		viewModel.userState.observe(getViewLifecycleOwner(), new ResultObserver(5, this));
		viewModel.errorState.observe(getViewLifecycleOwner(), new FragmentEventObserver(6, this));
	}
}
