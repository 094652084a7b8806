/*
 * Shows a list screen driven by a MainPresenter and runs background work on a tapped macro.
 * onCreate takes a view model factory, a tutorial manager and a dialog-callback object from the
 * activity component, and registers this fragment as the callbacks' selection listener.
 * onViewCreated binds the presenter, wires the left button and the loading observer, refreshes
 * unless a load is running, and asks for the tutorial with its last argument false. The info menu
 * item asks with true. A tap while idle cancels pending work and starts an async task whose
 * subscription is kept in the presenter's disposables.
 */
package com.obrimex.mobile.fragment;

import bindingutil.BindingFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.ButtonClickListener;
import app.macro.ui.ResultObserver;

import app.ui.binding.SelectionBinding;

import app.capture.ChoiceDialogCallbacks;

import listener.ItemActionListener;

import app.core.BackgroundTask;
import app.core.EventBatchHandler;

import app.factory.AppComponent;

import app.ui4.TutorialManager;

import app.screen.MainPresenter;
import app.screen.ReviewErrorHandler;

import app.base2.BaseViewModel;

import app.viewmodel.ViewModelFactory;

import app.model4.MacroRecord;

import app.attributes.FlowUtils;
import app.attributes.ImageItem;

import app.rx.CallbackConsumerObserver;

import app.util.AppUtils;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

public class BackupFragment extends BaseNavFragment implements ItemActionListener {
    public SelectionBinding binding;
    public MainPresenter viewModel;
    public ViewModelFactory viewModelFactory;
    public TutorialManager storageManager;
    public ChoiceDialogCallbacks subscription;

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            // Scoped to this fragment, so the same presenter survives view recreation.
            // onDestroyView drops only this reference.
            viewModel = new ViewModelProvider(this, viewModelFactory).get(MainPresenter.class);
        }
        return viewModel;
    }

    @Override
    public final void showMessage() {
        viewModel.showMessage(R.string.msg_permission_required);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EMMApplication app = AppUtils.getEmmApplicationFromFragment(this);
        AppComponent.ActivityComponent activityComponent = (AppComponent.ActivityComponent)app.getActivityComponent();

        AppComponent appComponent = activityComponent.appComponent;
        viewModelFactory = activityComponent.createSecurityMap();
        storageManager = appComponent.createStatsCollector();
        // Holds this fragment as its selection listener, which is set below, so onDestroy releases
        // it.
        subscription = AppComponent.createChoiceDialogCallbacks(appComponent);

        backPressEnabled = true;
        subscription.selectionListener = this;
    }

    @Nullable
    @Override
    public final View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (SelectionBinding)BindingFactory.inflate(inflater, R.layout.fragment_arcade, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        subscription.release();
        subscription = null;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_reload) {
            // Refreshes with true unless a load is running. It returns true either way, so the
            // item counts as handled.
            if (!viewModel.loading) {
                viewModel.refresh(true);
            }
            return true;
        }
        if (itemId == R.id.action_info) {
            // Same arguments as the call in onViewCreated except the last one, which is true here.
            storageManager.showTutorial(requireActivity(), 512L, true);
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both nulled so no reference to the destroyed view remains. getTopBar later fetches the
        // presenter again from the same ViewModelProvider scope.
        viewModel = null;
        binding = null;
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_change_filter, menu);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        // viewModel is assigned only in getTopBar. If getTopBar has not run since the last
        // onDestroyView, this binds null and the observe call below throws.
        binding.setSummary(viewModel);
        binding.leftButton.setOnClickListener(new ButtonClickListener(0, BackupFragment.this));

        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new ResultObserver(0, BackupFragment.this));


        // Refreshes on every view creation, not only the first, unless a load is already running.
        if (!viewModel.loading) {
            viewModel.refresh(true);
        }
        storageManager.showTutorial(requireActivity(), 512L, false);
    }

    @Override
    public final void onItemClicked(MacroRecord item, ImageItem binding2) {
        // Ignored while loading, and also after the view is destroyed, since onDestroyView nulls
        // viewModel.
        if (viewModel != null && !viewModel.loading) {
            viewModel.cancelPending();
            CallbackConsumerObserver r = FlowUtils.runAsync(new BackgroundTask(viewModel, item, 1),
                    new EventBatchHandler(viewModel, 4, item),
                    new ReviewErrorHandler(viewModel, 1));
            // The subscription is added to the presenter's disposables, which ties its lifetime to
            // that collection rather than to this view.
            viewModel.disposables.add(r);
        }
    }
}
