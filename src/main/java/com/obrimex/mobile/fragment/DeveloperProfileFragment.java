/*
 * Provides a navigable form screen for a SessionViewModel, with submit and reset actions in its
 * options menu. onCreate takes the view model factory and a renderer from the profile component.
 * getTopBar creates the view model lazily, and onViewCreated binds it and observes its state. The
 * constructor registers an activity-result launcher, and the PickerHost method exposes it so a
 * picker started elsewhere reports back to this fragment.
 */
package com.obrimex.mobile.fragment;

import app.base2.BaseViewModel;

import app.core.CallbackDispatcher;
import app.session2.ErrorConsumer;

import app.ui2.TaskRunnable;

import app.data.DeviceInfo;

import app.ui.binding.ModelBindingBase;

import app.factory.AppComponent;
import app.factory.ApplicationProvider;

import form.ProfileForm;

import app.capture.MarkupRenderer;

import app.picker.PickerHost;

import app.attributes.FlowUtils;

import session.SessionCallback;
import app.session2.SessionViewModel;

import app.util2.Utils2;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.FragmentEventObserver;

import app.util.AppUtils;

import app.util3.ObjectHelper;

import app.viewmodel.ViewModelFactory;

import app.rx.CallbackCompletableObserver;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obrimex.mobile.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.activity.result.ActivityResultLauncher;

public class DeveloperProfileFragment extends BaseNavFragment
        implements PickerHost {

    public SessionViewModel viewModel;
    public ModelBindingBase binding;
    public MarkupRenderer navigator;
    public ViewModelFactory viewModelFactory;
    public final ActivityResultLauncher resultLauncher;

    public DeveloperProfileFragment() {
        // AndroidX requires registerForActivityResult to be called before the fragment is created,
        // which is why it runs in the constructor and not in a lifecycle method.
        resultLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(4, this));
    }

    @Override
    public final BaseViewModel getTopBar() {
        // The view model is created on first use and cached in the field until onDestroyView
        // clears it. ViewModelProvider then returns the same stored instance, so clearing the
        // field loses no state.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(SessionViewModel.class);
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent.ActivityComponent.ProfileComponent component = (AppComponent.ActivityComponent.ProfileComponent) AppUtils.getApplicationFromFragment(this).getProfileComponent();
        viewModelFactory = component.getViewModelFactory();
        AppComponent appComponent = component.activityComponent.appComponent;
        navigator = ApplicationProvider.buildRenderer(appComponent.application);
        DeviceInfo database = appComponent.databaseProvider.get();
        backPressEnabled = true;
    }

    @Override
    public final ActivityResultLauncher getPickerLauncher() {
        return resultLauncher;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (ModelBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_form, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // This method does not call getTopBar itself, so it relies on the viewModel field already
        // being set when it runs.
        binding.setModel(viewModel);
        viewModel.state.observe(getViewLifecycleOwner(), new FragmentEventObserver(2, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int i = item.getItemId();
        if (i == R.id.submit) {
            // Submit goes ahead only when the views validate, a session exists and the model is
            // not paused. If the name is empty and the form is unverified, a message is shown
            // instead of submitting.
            if (ObjectHelper.areViewsValid(getView())) {
                SessionViewModel viewModel = this.viewModel;
                if (viewModel.session != null && !viewModel.paused) {
                    ProfileForm form = viewModel.form;
                    if (Utils2.isEmpty(form.name) && !form.verified) {
                        viewModel.showMessage(2131953423);
                    } else {
                        // resume runs before the work starts. The returned disposable goes into
                        // the view model's container, so the subscription is tied to the view
                        // model and not to this view.
                        viewModel.resume();
                        CallbackCompletableObserver disposable = FlowUtils.subscribeAndObserve(
                                new TaskRunnable(9, viewModel),
                                new ErrorConsumer(viewModel, 17),
                                new SessionCallback(viewModel, 2));
                        viewModel.disposables.add(disposable);
                    }
                }
            }
            // Submit reports the item as handled even when validation or the session checks stop
            // it, so the event is not passed on.
            return true;
        } else if (i == R.id.reset) {
            viewModel.reset();
            return true;
        }

        return false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so items added by other screens do not remain next to this
        // screen's submit and reset items.
        menu.clear();
        inflater.inflate(R.menu.menu_submit, menu);
    }
}
