/*
 * A navigation screen that lazily gets a StreamViewModel from an injected factory and inflates the
 * detail_panel layout. It wires four item containers and seven LiveData streams to listener and
 * observer objects, each built from this fragment and an integer. onCreate takes its dependencies
 * from the application's list component, so it must run before getTopBar. A back press sets
 * finishing, which makes onDestroy clear the application's list component. The refresh menu item
 * restarts loading, and showConfirmDialog builds a two-button confirmation dialog whose positive
 * listener gets the isDetail flag.
 */
package com.obrimex.mobile.fragment;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.ButtonClickListener;
import app.macro.ui.InfoClickListener;
import app.macro.ui.InfoDialogClickListener;
import app.macro.ui.InfoEventObserver;
import app.macro.ui.InfoLiveDataObserver;
import app.macro.ui.InfoStateObserver;

import app.player.ClickAction;

import app.ui.binding.DetailPanelBinding;

import app.ui2.AuthManager;

import app.capture.PermissionChecker;

import app.factory.AppComponent;

import app.viewmodel.ViewModelFactory;

import app.base2.BaseViewModel;

import app.config.AppConfig;
import app.dialog.DialogInfo;

import app.util.AppUtils;

import task.actions.StreamViewModel;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

public class InfoFragment extends BaseNavFragment {

	/**
	 * Set in onCreate; getTopBar passes it to the ViewModelProvider, so a getTopBar call before
	 * onCreate would hand the provider a null factory.
	 */
	public ViewModelFactory viewModelFactory;
	/**
	 * Built in onCreate around the secure store; onStart gives it the current navController and a
	 * fixed navigation action each time the fragment starts.
	 */
	public PermissionChecker toolbarHelper;
	public AppConfig repository;

	/**
	 * Cached by getTopBar and cleared in onDestroyView; the provider is keyed to this fragment's
	 * ViewModelStore, so the next view gets the same instance back.
	 */
	public StreamViewModel viewModel;
	public DetailPanelBinding binding;

	@Override
	public final BaseViewModel getTopBar() {
		if (viewModel == null) {
			ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
			viewModel = provider.get(StreamViewModel.class);
		}
		return viewModel;
	}

	/**
	 * Starts at construction time, so a tap in the first second after the object is created is
	 * dropped too.
	 */
	public long lastClickTime = System.currentTimeMillis();

	public final void showConfirmDialog(final boolean isDetail) {
		long currentTime = System.currentTimeMillis();
		// ignore repeated taps within one second
		if (currentTime - lastClickTime < 1000) {
			return;
		}
		// Updated only when a dialog is attempted: taps 1.5 s and 2.0 s after creation give 1500 ≥
		// 1000, which passes and resets the stamp, then 500 < 1000, which is dropped.
		lastClickTime = currentTime;

		// Any exception here, including the cast of getActivity() to ActivityMain, is dropped and no dialog
		// appears.
		try {
			ActivityMain activityMain = (ActivityMain) getActivity();
			DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
			builder.titleRes = 2131953212;
			builder.messageRes = 2131952608;
			builder.negativeTextRes = 2131952965;
			builder.negativeListener = new DialogInfo.DismissListener();
			builder.positiveTextRes = 2131952982;
			builder.positiveListener = new InfoDialogClickListener(this, isDetail);

			AppUtils.createAlertDialog(activityMain, new DialogInfo(builder), false).show();
		} catch (Exception ignored) {
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EMMApplication emmApplication = AppUtils.getEmmApplicationFromFragment(this);
		// A list component of any other type throws ClassCastException here and onCreate fails.
		AppComponent.ActivityComponent.ListComponent listComponent = (AppComponent.ActivityComponent.ListComponent) emmApplication.getListComponent();
		viewModelFactory = listComponent.getViewModelFactory();

		AppComponent.ActivityComponent activityComponent = listComponent.activityComponent;

		AuthManager authManager = activityComponent.appComponent.createSecureStore();
		toolbarHelper = new PermissionChecker(authManager);

		repository = activityComponent.appConfigProvider.get();

		backPressEnabled = true;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToParent is false because the fragment manager adds the returned root itself; the
		// container only supplies layout params.
		binding = (DetailPanelBinding) DataBindingUtil.inflate(inflater, R.layout.detail_panel, container, false);

		return binding.getRoot();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// finishing is set only in handleBackPress in this class, so a destroy that follows a back
		// press releases the application's list component, and any other destroy leaves it in
		// place.
		if (finishing) {
			EMMApplication emmApplication = AppUtils.getEmmApplicationFromFragment(this);
			emmApplication.listComponent = null;
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_refresh) {
			// Any other item returns false so the menu event can be handled elsewhere.
			viewModel.startLoading(true, true);
			return true;
		}
		return false;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Dropping both releases the view's bindings; getTopBar fetches the same view model from
		// the store again for the next view.
		viewModel = null;
		binding = null;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Reassigned on every start so the helper always holds the fragment's current
		// navController.
		toolbarHelper.dialogState = navController;
		toolbarHelper.dialogAction = new androidx.navigation.ActionOnlyNavDirections(2131296453);
	}

	/**
	 * viewModel must already be set here, since it is bound and observed without a null check.
	 * Every observer is tied to getViewLifecycleOwner().
	 */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.bindViewModel(viewModel);

		binding.fifthItem.container.setOnClickListener(new InfoClickListener(this, 0));

		binding.sixthItem.container.setOnClickListener(new ClickAction(2, this));

		binding.eighthItem.container.setOnClickListener(new ButtonClickListener(4, this));

		binding.secondItem.container.setOnClickListener(new InfoClickListener(this, 1));

		viewModel.successLiveData.observe(getViewLifecycleOwner(), new InfoLiveDataObserver(this, 1));
		viewModel.errorLiveData.observe(getViewLifecycleOwner(), new InfoEventObserver(this, 0));
		viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new InfoStateObserver(this, 1));
		viewModel.pendingLiveData.observe(getViewLifecycleOwner(), new InfoLiveDataObserver(this, 2));

		// The one source here that does not come from the view model: the AppConfig obtained in
		// onCreate.
		repository.configState.observe(getViewLifecycleOwner(), new InfoEventObserver(this, 1));
		viewModel.progressLiveData.observe(getViewLifecycleOwner(), new InfoLiveDataObserver(this, 0));
		viewModel.resultLiveData.observe(getViewLifecycleOwner(), new InfoStateObserver(this, 0));
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first removes items left by other screens before login_menu is inflated.
		menu.clear();
		inflater.inflate(R.menu.login_menu, menu);
	}

	@Override
	public final boolean isChangelog() {
		return true;
	}

	@Override
	public final void handleBackPress(BackPressCallback backCallback) {
		// Set before leaving so that onDestroy releases the list component; the callback is
		// disabled so it stops intercepting back while goBack runs.
		finishing = true;
		getBackCallback().setEnabled(false);
		goBack();
	}
}
