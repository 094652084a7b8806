/*
 * A dialog fragment that gets a PurchaseViewModel from the theme component's factory, copies
 * navigation arguments into it and starts the purchase. It then binds detail_panel_2 and observes
 * four view-model streams plus the AppConfig configState. onCreate must run first, because
 * onViewCreated rejects a null factory. The view model comes from this fragment's ViewModelStore
 * under the default key, so a recreated view reuses the same instance. Arguments are read only
 * when a Bundle exists; without one the model keeps its fields and startPurchase is not called.
 */
package com.obrimex.mobile.fragment;

import app.ui.binding.DetailPanelBinding2;

import app.macro.ui.FragmentClickListener;
import app.macro.ui.InstallStatusEventObserver;
import app.macro.ui.InstallStatusFragmentArgs;
import app.macro.ui.InstallStatusStateObserver;
import app.macro.ui.ResultObserver;

import app.factory.AppComponent;

import app.viewmodel.ViewModelFactory;

import app.domain.PurchaseViewModel;

import app.config.AppConfig;


import androidx.appcompat.app.AppCompatDialogFragment;



import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelStore;

import app.util.AppUtils;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import java.util.HashMap;
import java.util.Objects;

public class InstallStatusFragment extends AppCompatDialogFragment {

	public ViewModelFactory viewModelFactory;
	public AppConfig repository;

	public DetailPanelBinding2 binding;
	public PurchaseViewModel viewModel;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EMMApplication emmApplication = AppUtils.getEmmApplicationFromFragment(this);
		AppComponent.ActivityComponent.ThemeComponent themeComponent = (AppComponent.ActivityComponent.ThemeComponent) emmApplication.getThemeComponent();
		viewModelFactory = themeComponent.getViewModelFactory();
		AppComponent.ActivityComponent activityComponent = themeComponent.activityComponent;
		repository = activityComponent.appConfigProvider.get();
		// Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme.
		setStyle(1, 0);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, since the dialog supplies the container; layout params on the
		// XML root are therefore not applied.
		binding = (DetailPanelBinding2) DataBindingUtil.inflate(inflater, R.layout.detail_panel_2, null, false);

		return binding.getRoot();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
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
		// getDialog is null when the fragment is not shown as a dialog, and the window can also be
		// null, so both are checked before setting the animation.
		if (dialog != null && dialog.getWindow() != null) {
			dialog.getWindow().setWindowAnimations(R.style.DialogAnimationWithHeader2);
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		ViewModelFactory factory = this.viewModelFactory;
		// Throws NullPointerException with message "factory" if onCreate has not set the factory.
		java.util.Objects.requireNonNull(factory, "factory");
		ViewModelStore store = getViewModelStore();
		androidx.lifecycle.viewmodel.CreationExtras extras = getDefaultViewModelCreationExtras();
		androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(store, factory, extras);
		Class<PurchaseViewModel> modelClass = PurchaseViewModel.class;
		// getCanonicalName is null for local and anonymous classes; the key built from it matches
		// the one ViewModelProvider.get(Class) uses, so both calls reach the same instance.
		String qualifiedName = modelClass.getCanonicalName();
		if (qualifiedName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		this.viewModel = (PurchaseViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
		Bundle arguments = getArguments();
		if (arguments != null) {
			InstallStatusFragmentArgs args = new InstallStatusFragmentArgs();
			// Lets any Parcelable values in the Bundle unmarshal with this app's class loader.
			arguments.setClassLoader(InstallStatusFragmentArgs.class.getClassLoader());
			boolean containsId = arguments.containsKey("id");
			HashMap values = args.values;
			if (containsId) {
				// getInt also yields 0 when the key holds a value of another type, which is the
				// same as a missing id.
				values.put("id", arguments.getInt("id"));
			} else {
				values.put("id", 0);
			}
			// A missing key gives the empty string, but a key present with null throws; for
			// example, a Bundle mapping "name" to null stops onViewCreated before the view is
			// bound.
			if (arguments.containsKey("name")) {
				String name = arguments.getString("name");
				if (name == null) {
					throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
				}
				values.put("name", name);
			} else {
				values.put("name", "");
			}
			if (arguments.containsKey("uploader")) {
				String uploader = arguments.getString("uploader");
				if (uploader == null) {
					throw new IllegalArgumentException("Argument \"uploader\" is marked as non-null but was passed a null value.");
				}
				values.put("uploader", uploader);
			} else {
				values.put("uploader", "");
			}
			if (arguments.containsKey("versionCode")) {
				values.put("versionCode", arguments.getInt("versionCode"));
			} else {
				values.put("versionCode", 0);
			}
			if (arguments.containsKey("developerIcon")) {
				// Unlike name and uploader, developerIcon may stay null whether or not the key
				// exists.
				values.put("developerIcon", arguments.getString("developerIcon"));
			} else {
				values.put("developerIcon", null);
			}
			PurchaseViewModel viewModel = this.viewModel;
			String name = args.getName();
			// Objects.equals handles null on either side, and the field is written only when the
			// value differs.
			if (!Objects.equals(viewModel.sku, name)) {
				viewModel.sku = name;
			}
			String uploader = args.getUploader();
			if (!Objects.equals(viewModel.price, uploader)) {
				viewModel.price = uploader;
			}
			// the version code is read but not stored
			args.getVersionCode();
			args.getVersionCode();
			// Receives the developerIcon argument, which may be null.
			viewModel.title = args.getDeveloperIcon();
			// Called with 0 when the Bundle has no id.
			viewModel.startPurchase(args.getId());
		}

		// Binding happens after argument handling, so the layout first sees the model with sku,
		// price and title already set.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setModel(this.viewModel);
		binding.primaryButton.setOnClickListener(new FragmentClickListener(1, this));
		this.viewModel.loadingState.observe(getViewLifecycleOwner(), new InstallStatusStateObserver(this, 0));
		this.viewModel.successEvent.observe(getViewLifecycleOwner(), new InstallStatusEventObserver(this, 0));
		this.viewModel.completeEvent.observe(getViewLifecycleOwner(), new ResultObserver(4, this));
		this.viewModel.messageEvent.observe(getViewLifecycleOwner(), new InstallStatusStateObserver(this, 1));
		this.repository.configState.observe(getViewLifecycleOwner(), new InstallStatusEventObserver(this, 1));
	}
}
