/*
 * Shows the changelog list: a recycler view with dividers and a stable-id adapter, plus
 * swipe-refresh and progress views tied to a ServiceImpl model. It shares the application's nav
 * ModelComponent with the detail screen and creates it when absent. onDestroy clears that
 * component only when handleBackPress has marked the screen as finishing. The enter transition is
 * postponed in onViewCreated, with an action attached to the view's pre-draw. The refresh menu
 * item calls refresh(false) on the model's loader.
 */
package com.obrimex.mobile.fragment;

import bindingutil.BindingFactory;

import app.ui.binding.RefreshBinding3;

import app.util.PreDrawRemover;

import app.capture.TransitionFactory;

import app.factory.AppComponent;

import app.base2.BaseViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.RefreshableFragment;
import app.macro.ui.ResultObserver;

import app.ui.adapter.KindListAdapter;

import app.task.DataLoader;

import app.runtime.task.FontLoadTask;

import app.viewmodel.ViewModelFactory;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import app.util.AppUtils;

import app.service.ServiceImpl;

public class ChangelogFragment extends RefreshableFragment {

    public ViewModelFactory viewModelFactory;
    public TransitionFactory transitionFactory;
    public ServiceImpl viewModel;
    public RefreshBinding3 binding;

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(ServiceImpl.class);
        }
        return viewModel;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EMMApplication app = AppUtils.getEmmApplicationFromFragment(this);
        AppComponent.ActivityComponent.ModelComponent modelComponent = app.navComponent;
        if (modelComponent == null) {
            AppComponent.ActivityComponent activityComponent = (AppComponent.ActivityComponent) app.getActivityComponent();
            app.navComponent = activityComponent.new ModelComponent();
            modelComponent = app.navComponent;
        }
        // The factory comes from the shared component, so this screen and the detail screen build
        // their models from the same ModelComponent.
        viewModelFactory = modelComponent.createViewModelFactory();

        transitionFactory = new TransitionFactory();
        backPressEnabled = true;
    }

    @Nullable
    @Override
    public final View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState3) {
        super.onCreateView(inflater, container, savedInstanceState3);
        binding = (RefreshBinding3)BindingFactory.inflate(inflater, R.layout.fragment_changelog, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drop the shared component once this screen has been left for good
        if (finishing) {
            // finishing is set in handleBackPress. A destroy for any other reason, such as a
            // configuration change, keeps the component for the recreated screen.
            AppUtils.getEmmApplicationFromFragment(this).navComponent = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_refresh) {
            ((DataLoader) viewModel.loader).refresh(false);
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
        binding = null;
    }

@Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Postponed before the pre-draw listener is added, so the transition waits until the first
        // pre-draw of this view.
        postponeEnterTransition();

        FontLoadTask action = new FontLoadTask(1, this);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The listener gets the action together with the observer and view it was registered on.
        viewTreeObserver.addOnPreDrawListener(new PreDrawRemover(action, viewTreeObserver, view));

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setRefreshModel(viewModel);
        // Orientation 1 is DividerItemDecoration.VERTICAL, so dividers go between rows.
        binding.progressView.addItemDecoration(new DividerItemDecoration(requireContext(), 1));
        KindListAdapter adapter = new KindListAdapter(getViewLifecycleOwner(), 0);
        // Must come before setupRecyclerView. setHasStableIds throws once the adapter has
        // observers, which happens when it is attached.
        adapter.setHasStableIds(true);
        setupRecyclerView(binding.progressView, adapter, false);

        bindRefreshLayout(viewModel, binding.swipeRefresh, binding.progressView, binding.progressBar);
        ((MutableLiveData) viewModel.stateLiveData).observe(getViewLifecycleOwner(), new ResultObserver(2, ChangelogFragment.this));
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_info, menu);
    }

    @Override
    public final void handleBackPress(BaseNavFragment.BackPressCallback fragment) {
        // finishing is set before goBack, so the onDestroy that follows this departure clears the
        // shared component. The back callback is disabled so the press is not routed back into
        // this handler.
        finishing = true;
        getBackCallback().setEnabled(false);
        goBack();
    }
}
