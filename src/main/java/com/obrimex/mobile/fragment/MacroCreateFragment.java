/*
 * A dialog fragment that serves as a PickerHost and a list-loader owner. It exposes an
 * activity-result launcher registered in the constructor and a DefaultListLoader created in
 * onCreate, whose host gets a TaskDispatcher item listener. onViewCreated gets an ImageItem from
 * this fragment's store, binds it to the radio_options layout, passes it to
 * AppUtils.observeViewModel, wires two buttons and sets the dialog title from the model's rank.
 * The task component supplies every dependency in onCreate, so onCreate must run before
 * onViewCreated.
 */
package com.obrimex.mobile.fragment;

import app.core.CallbackDispatcher;

import app.ui.binding.RadioOptionsBinding2;

import app.picker.PickerHost;

import app.factory.AppComponent;

import app.ui4.TutorialManager;

import app.capture2.BaseListLoader;
import app.capture2.DefaultListLoader;

import app.prefs2.Settings2;

import app.picker.ImageItem;

import app.macro.ui.FragmentClickListener;

import app.player.ClickAction;

import app.task.TaskDispatcher;

import app.util.AppUtils;

import app.viewmodel.ViewModelFactory;


import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelStore;

import com.obrimex.mobile.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.appcompat.app.AppCompatDialogFragment;

public class MacroCreateFragment extends AppCompatDialogFragment implements PickerHost, app.loader.BaseListLoaderOwner {

	public ViewModelFactory viewModelFactory;
	public TutorialManager tutorialManager;
	public DefaultListLoader listLoader;

	public RadioOptionsBinding2 binding;
	public ImageItem viewModel;
	public final ActivityResultLauncher activityLauncher;
	public Settings2 settings;

	public MacroCreateFragment() {
		StartActivityForResult contract = new StartActivityForResult();
		// Registered in the constructor because registration after the fragment is created throws
		// IllegalStateException.
		ActivityResultLauncher launcher = (ActivityResultLauncher) this.registerForActivityResult(contract, new CallbackDispatcher(6, this));
		this.activityLauncher = launcher;
	}

	/**
	 * Sets one of three titles for rank 0, 1 or 2; any other rank, a null dialog or a null
	 * viewModel leaves the title unchanged. For example, rank 1 fails the rank != 1 test, so the
	 * second title is used.
	 */
	public final void updateTitle() {
		Dialog dialog = getDialog();
		if (dialog != null) {
			if (viewModel != null) {
				int rank = viewModel.rank;
				if (rank != 0) {
					if (rank != 1) {
						if (rank == 2) {
							dialog.setTitle(2131953050);
						}
					} else {
						dialog.setTitle(2131953106);
					}
				} else {
					dialog.setTitle(2131953087);
				}
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppComponent.ActivityComponent.TaskComponent taskComponent = (AppComponent.ActivityComponent.TaskComponent) AppUtils.getEmmApplicationFromFragment(this).getTaskComponent();
		viewModelFactory = taskComponent.getViewModelFactory();
		AppComponent appComponent = taskComponent.activityComponent.appComponent;
		tutorialManager = appComponent.createStatsCollector();
		DefaultListLoader defaultListLoader = AppComponent.createListLoader(appComponent);
		listLoader = defaultListLoader;
		settings = appComponent.sessionProvider.get();
		// Style 0 is DialogFragment.STYLE_NORMAL, which keeps the title bar that updateTitle
		// writes to.
		setStyle(0, 0);

		BaseListLoader loader = this.listLoader;
		// Runs after listLoader is assigned above; each onCreate replaces the host's listener with
		// one bound to this fragment instance.
		loader.host.itemListener = new TaskDispatcher(8, this);
	}

	@Override
	public final ActivityResultLauncher getPickerLauncher() {
		return this.activityLauncher;
	}

	@Override
	public final BaseListLoader getLoader() {
		return this.listLoader;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent because the dialog provides the container.
		binding = (RadioOptionsBinding2) DataBindingUtil.inflate(inflater, R.layout.radio_options, null, false);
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
		androidx.lifecycle.viewmodel.CreationExtras extras = getDefaultViewModelCreationExtras();
		androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(store, factory, extras);
		Class<ImageItem> modelClass = ImageItem.class;
		String qualifiedName = modelClass.getCanonicalName();
		if (qualifiedName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// The key matches the one ViewModelProvider.get(Class) uses, so a recreated view gets the
		// same instance from this fragment's store.
		viewModel = (ImageItem) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setOption(viewModel);
		AppUtils.observeViewModel(this, viewModel);
		binding.mButtonOne.setOnClickListener(new FragmentClickListener(3, this));
		binding.mButtonTwo.setOnClickListener(new ClickAction(5, this));
		// Called last because updateTitle does nothing while viewModel is null.
		updateTitle();
	}

	/**
	 * Returns the same object as getLoader, typed as DefaultListLoader rather than BaseListLoader.
	 */
	public final DefaultListLoader getListLoader() {
		return this.listLoader;
	}
}
