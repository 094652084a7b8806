package com.obrimex.mobile.fragment;

import bindingutil.BindingFactory;

import app.base2.BaseViewModel;
import app.capture.ConfirmDialogHelper;
import app.factory.AppComponent;
import app.macro.ui.RefreshableFragment;
import app.macro.ui.FragmentResultObserver;
import app.task.DataLoader;
import app.ui.adapter.KindAdapter;
import app.ui.binding.AbstractRefreshBinding;
import app.util.AppUtils;
import app.viewmodel.ViewModelFactory;

import pagination.PhotoPageAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obrimex.mobile.R;

/**
 * The developers the account follows. A row's button asks to remove the follow; once confirmed
 * and done on the server, the row leaves the list.
 */
public class ManageFollowFragment extends RefreshableFragment {
    public ViewModelFactory viewModelFactory;
    public PhotoPageAdapter presenter;
    public ConfirmDialogHelper viewModel;
    public AbstractRefreshBinding binding;

    @Override
    public final BaseViewModel getTopBar() {
        if (presenter == null) {
            presenter = new ViewModelProvider(this, viewModelFactory).get(PhotoPageAdapter.class);
        }
        return presenter;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.ActivityComponent.ProfileComponent component = AppUtils.getEmmApplicationFromFragment(this).getProfileComponent();
        viewModelFactory = component.getViewModelFactory();
        viewModel = AppComponent.createConfirmDialogHelper(component.activityComponent.appComponent);
        backPressEnabled = true;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (AbstractRefreshBinding) BindingFactory.inflate(inflater, R.layout.fragment_manage_follow, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A delete still running when the screen closes for good is dropped.
        viewModel.cancelPending();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        presenter = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setModel(presenter);
        // Kind 0 inflates the user row with its remove button.
        KindAdapter adapter = new KindAdapter(getViewLifecycleOwner(), 0);
        adapter.setHasStableIds(true);
        setupRecyclerView(binding.listView, adapter, true);
        bindRefreshLayout(presenter, binding.swipeRefresh, binding.listView, binding.progress);
        presenter.clickEvent.observe(getViewLifecycleOwner(), new FragmentResultObserver(7, this));
        if (((DataLoader) presenter.loader).items.isEmpty()) {
            presenter.startLoading();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            ((DataLoader) presenter.loader).refresh(false);
            return true;
        }
        return false;
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_info, menu);
    }
}
