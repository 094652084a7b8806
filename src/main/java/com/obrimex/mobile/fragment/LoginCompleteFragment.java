/*
 * A navigation screen that lazily gets an AuthViewModel, copies the method argument into its
 * attempts field and binds the plan_picker layout. When attempts is 1, the activity toolbar is
 * hidden while the view exists and shown again in onDestroyView. Back is allowed when attempts is
 * 0, or when a pending token exists, does not start with "u_" and retrying is set; otherwise a
 * snackbar is shown and the screen stays. The application's detail component is created on first
 * use and shared with LoginFragment.
 */
package com.obrimex.mobile.fragment;

import app.util3.ObjectHelper;
import app.ui.binding.PickerBinding;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.FragmentClickListener;
import app.macro.ui.LoginCompleteFragmentArgs;

import app.factory.AppComponent;

import app.base2.BaseViewModel;

import app.viewmodel.ViewModelFactory;

import app.viewmodel3.AuthViewModel;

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
import com.obrimex.mobile.activity.ActivityMain;

public class LoginCompleteFragment extends BaseNavFragment {

	public ViewModelFactory viewModelFactory;

	public AuthViewModel viewModel;
	public PickerBinding binding;

	@Override
	public final BaseViewModel getTopBar() {
		if (viewModel == null) {
			viewModel = new ViewModelProvider(this, viewModelFactory).get(AuthViewModel.class);
		}
		return this.viewModel;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EMMApplication application = AppUtils.getEmmApplicationFromFragment(this);
		// Created once and kept on the application, so later screens reuse the same detail
		// component.
		if (application.detailComponent == null) {
			AppComponent.ActivityComponent.DetailComponent detailComponent = ((AppComponent.ActivityComponent) application.getActivityComponent()).new DetailComponent();
			application.detailComponent = detailComponent;
		}
		viewModelFactory = application.detailComponent.getViewModelFactory();
		backPressEnabled = true;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = (PickerBinding) DataBindingUtil.inflate(inflater, R.layout.plan_picker, container, false);
		return binding.getRoot();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		ActivityMain activity = (ActivityMain) getActivity();
		if (activity != null) {
			AuthViewModel viewModel = this.viewModel;
			// Same condition as in onViewCreated, checked before viewModel is cleared below, so a
			// toolbar hidden there is shown again.
			if (viewModel != null && viewModel.attempts == 1) {
				View toolbar = activity.toolbar;
				if (toolbar != null) {
					toolbar.setVisibility(View.VISIBLE);
				}
			}
		}
		this.viewModel = null;
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			LoginCompleteFragmentArgs args =  new LoginCompleteFragmentArgs();
			bundle.setClassLoader(LoginCompleteFragmentArgs.class.getClassLoader());

			// A missing method gives 0, which sets attempts to 0 and so allows a plain back press.
			int method = bundle.containsKey("method") ? bundle.getInt("method") : 0;
			args.values.put("method", method);

			String msg = bundle.containsKey("username") ? bundle.getString("username") : "";
			args.values.put("username", msg);

			AuthViewModel viewModel = this.viewModel;
			viewModel.attempts = args.getMethod();
			viewModel.postStatus(113);
		}

		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.bindItem(this.viewModel);
		binding.choiceView.setOnClickListener(new FragmentClickListener(2, this));

		ActivityMain activity = (ActivityMain) getActivity();
		if (activity != null) {
			AuthViewModel viewModel = this.viewModel;
			// INVISIBLE keeps the toolbar's space in the layout while hiding it.
			if (viewModel != null && viewModel.attempts == 1) {
				View toolbar = activity.toolbar;
				if (toolbar != null) {
					toolbar.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
	}

	@Override
	public final boolean isChangelog() {
		return true;
	}

	@Override
	public final void handleBackPress(BackPressCallback backCallback) {
		// If the binding, the view model or the views are not in a usable state, nothing happens
		// and the callback stays enabled.
		if (binding != null && this.viewModel != null && ObjectHelper.areViewsValid(getView())) {
			AuthViewModel viewModel = this.viewModel;
			if (viewModel.attempts != 0) {
				String token = viewModel.pendingToken;
				// With attempts 1: token null gives the snackbar, "u_7" gives the snackbar, and
				// "abc" with retrying true passes on to goBack.
				if (token == null || token.startsWith("u_") || !viewModel.retrying) {
					ActivityMain activityMain = (ActivityMain) getActivity();
					if (activityMain != null) {
						activityMain.showSnackbar(2131952236);
					}
					return;
				}
			}
			// The callback is disabled first so that goBack is not intercepted by this handler
			// again.
			backCallback.setEnabled(false);
			goBack();
		}
	}
}
