package com.obrimex.mobile.fragment;

import bindingutil.BindingFactory;

import app.base2.BaseViewModel;
import app.capture.MarkupRenderer;
import app.event.CaptureEvent;
import app.factory.AppComponent;
import app.factory.ApplicationProvider;
import app.macro.ui.FragmentResultObserver;
import app.macro.ui.RefreshableFragment;
import app.macro.ui.ResultObserver;
import app.player.ClickAction;
import app.task.DataLoader;
import app.ui.adapter.KindAdapter;
import app.ui.binding.ListScreenBinding;
import app.util.AppUtils;
import app.viewmodel.ViewModelFactory;

import nav.actions.MacroDetailAction;
import review.ListViewModel;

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
 * The macros the user uploaded to the store, each with its review status. A tap on a row opens
 * the upload form on that macro; the floating button opens it on a new one.
 */
public class MyMacroListFragment extends RefreshableFragment {
    public ViewModelFactory viewModelFactory;
    public ListViewModel listViewModel;
    public ListScreenBinding binding;
    public MarkupRenderer navigator;

    @Override
    public final BaseViewModel getTopBar() {
        if (listViewModel == null) {
            listViewModel = new ViewModelProvider(this, viewModelFactory).get(ListViewModel.class);
        }
        return listViewModel;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.ActivityComponent.StoreComponent component = AppUtils.getEmmApplicationFromFragment(this).getStoreComponent();
        viewModelFactory = component.getViewModelFactory();
        navigator = ApplicationProvider.buildRenderer(component.activityComponent.appComponent.application);
        backPressEnabled = true;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (ListScreenBinding) BindingFactory.inflate(inflater, 2131493111, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        listViewModel = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(listViewModel);
        // Kind 2 inflates the review card of each uploaded macro.
        KindAdapter adapter = new KindAdapter(getViewLifecycleOwner(), 2);
        adapter.setHasStableIds(true);
        setupRecyclerView(binding.itemsList, adapter, true);
        bindRefreshLayout(listViewModel, binding.refreshLayout, binding.itemsList, binding.progressBar);
        binding.fab.setOnClickListener(new ClickAction(7, this));
        listViewModel.holder.observe(getViewLifecycleOwner(), new ResultObserver(9, this));
        listViewModel.messageLiveData.observe(getViewLifecycleOwner(), new FragmentResultObserver(8, this));
        listViewModel.detailEvent.observe(getViewLifecycleOwner(), this::openDetail);
        // The first visit loads the first page; coming back keeps what was loaded.
        if (((DataLoader) listViewModel.source).items.isEmpty()) {
            listViewModel.startLoading();
        }
    }

    /** Opens the store page of an uploaded macro. */
    public final void openDetail(CaptureEvent<Integer> event) {
        Integer id = event.getContentIfNotHandled();
        if (id != null && navController != null) {
            MacroDetailAction action = new MacroDetailAction();
            action.args.put("id", id);
            navController.navigate(action);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            ((DataLoader) listViewModel.source).refresh(false);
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
