/*
 * Lists forum threads with pull-to-refresh, a floating action button and a refresh menu item,
 * backed by a DataRepository view model. onCreate takes the view model factory, a permission
 * checker over the secure store and a tutorial helper from the forum component. onStart directs
 * the checker to the login action. A back press sets finishing, disables the back callback and
 * navigates back. onDestroy then clears the application's forumScope only when finishing is set,
 * so any other destruction leaves the scope in place.
 */
package com.obrimex.mobile.fragment;

import app.ui.adapter.ItemTypeAdapter;

import app.base2.BaseViewModel;

import app.ui2.AuthManager;

import app.ui.binding.RefreshBinding4;

import app.factory.AppComponent;

import forumlist.DataRepository;

import app.capture.PermissionChecker;

import app.task.DataLoader;

import app.ui4.TutorialManager;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.ButtonClickListener;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.RefreshableFragment;

import app.util.AppUtils;

import app.viewmodel.ViewModelFactory;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.obrimex.mobile.R;

import androidx.navigation.ActionOnlyNavDirections;

public class ForumFragment extends RefreshableFragment {

    public RefreshBinding4 binding;
    public DataRepository viewModel;
    public PermissionChecker adapter;
    public ViewModelFactory viewModelFactory;
    public TutorialManager scrollHelper;

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(DataRepository.class);
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The factory, secure store and tutorial helper all come from one forum component, and
        // ForumFragment clears that scope on a back-press exit.
        AppComponent.ActivityComponent.ForumComponent component = (AppComponent.ActivityComponent.ForumComponent) AppUtils.getApplicationFromFragment(this).getForumComponent();
        viewModelFactory = component.getViewModelFactory();
        AppComponent component1 = component.activityComponent.appComponent;
        AuthManager preferences = component1.createSecureStore();
        adapter = new PermissionChecker(preferences);
        scrollHelper = component1.createStatsCollector();
        backPressEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (RefreshBinding4) DataBindingUtil.inflate(inflater, R.layout.fragment_refresh, container, false);
        return binding.getRoot();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            ((DataLoader) viewModel.loader).refresh(false);
            return true;
        }

        return false;
    }

    @Override
    public final boolean isChangelog() {
        return true;
    }

    @Override
    public final void handleBackPress(BaseNavFragment.BackPressCallback callback) {
        this.finishing = true;
        // The callback is disabled before goBack, so the back navigation that follows does not
        // land in this handler again.
        getBackCallback().setEnabled(false);
        goBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (finishing) {
            // The application's forum scope is dropped only after an exit started by
            // handleBackPress.
            AppUtils.getApplicationFromFragment(this).forumScope = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This runs on every start, so login redirects use the nav controller that is current at
        // that time.
        adapter.dialogState = navController;
        adapter.dialogAction = new ActionOnlyNavDirections(R.id.action_forum_to_login);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setState(viewModel);
        ItemTypeAdapter adapter = new ItemTypeAdapter(getViewLifecycleOwner(), 1);
        // Rows keep stable ids (the adapter gives each item its own id).
        adapter.setHasStableIds(true);
        setupRecyclerView(binding.emptyView, adapter, false);
        // The view model is tied to the swipe layout, the list view and the progress view, so
        // refresh state and progress follow the loader.
        bindRefreshLayout(viewModel, binding.swipeRefresh, binding.emptyView, binding.progress);
        ((MutableLiveData) viewModel.liveData).observe(getViewLifecycleOwner(), new FragmentEventObserver(4, this));
        binding.fab.setOnClickListener(new ButtonClickListener(2, this));
        // This runs on each view creation, and TutorialManager decides from its arguments whether
        // anything is shown.
        scrollHelper.showTutorial(requireActivity(), 256L, false);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
    }
}
