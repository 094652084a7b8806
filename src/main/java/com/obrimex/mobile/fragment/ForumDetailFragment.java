/*
 * Shows one forum thread as a list with a reply button, built on a SessionPresenter view model.
 * onCreate collects helpers from the forum component: a permission checker over the secure store,
 * a report-dialog controller built from config and the API service, and a dialog helper. onStart
 * points the checker at the nav controller and the login action. onViewCreated reads the title and
 * id from the arguments, starts loading the page, binds the list and observes the title,
 * availability, page and error streams. The options menu offers reload, edit, report and share,
 * and edit and share visibility is recomputed from the view model each time the menu is built.
 */
package com.obrimex.mobile.fragment;

import app.ui.adapter.KindAdapter;

import api.ApiService;

import app.base2.BaseViewModel;

import app.config.AppConfig;

import app.ui2.AuthManager;

import app.data.DeviceInfo;

import app.ui.binding.ScreenBinding;

import app.factory.AppComponent;
import app.factory.ApplicationProvider;

import app.task.DispatchTask;

import app.session.FlaggedController;
import app.session.SessionPresenter;

import app.capture.ConfirmDialogHelper;
import app.capture.FeedbackDialogController;
import app.capture.MarkupRenderer;
import app.capture.PermissionChecker;

import app.data.model.ThreadDetail;
import app.data.model.ThreadSummary;

import nav.actions.ForumUploadAction;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.ButtonClickListener;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.FragmentResultObserver;
import app.macro.ui.ForumDetailFragmentArgs;
import app.macro.ui.ForumDetailObserver;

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

import com.obrimex.mobile.BR;
import com.obrimex.mobile.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import java.util.HashMap;
import java.util.Objects;

public class ForumDetailFragment extends BaseNavFragment {

    public SessionPresenter viewModel;
    public ScreenBinding binding;
    public FeedbackDialogController threadRepository;
    public ConfirmDialogHelper dialogHelper;
    public ViewModelFactory viewModelFactory;
    public MarkupRenderer navigator;
    public PermissionChecker adapter;
    /**
     * Holds the thread id from the arguments. It stays 0 when there are no arguments, and reload,
     * edit and report all use it.
     */
    public int threadId;

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(SessionPresenter.class);
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent.ActivityComponent.ForumComponent component = (AppComponent.ActivityComponent.ForumComponent) AppUtils.getApplicationFromFragment(this).getForumComponent();
        viewModelFactory = component.getViewModelFactory();
        AppComponent.ActivityComponent activityComponent = component.activityComponent;
        AppComponent appComponent = activityComponent.appComponent;
        navigator = ApplicationProvider.buildRenderer(appComponent.application);
        DeviceInfo database = appComponent.databaseProvider.get();
        AuthManager preferences = appComponent.createSecureStore();
        adapter = new PermissionChecker(preferences);
        AppConfig appConfig = activityComponent.appConfigProvider.get();
        ApiService apiService = appComponent.licenseProvider.get();
        threadRepository = new FeedbackDialogController(appConfig, apiService);
        dialogHelper = AppComponent.ActivityComponent.createMainActivityState(activityComponent);
        backPressEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (ScreenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // These two helpers are created in onCreate and outlive the view, so their pending work is
        // cancelled only when the fragment itself is destroyed.
        threadRepository.cancelJob();
        dialogHelper.cancelPending();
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
        // This is reassigned on every start, so the checker always navigates with the fragment's
        // current nav controller to the login action.
        adapter.dialogState = navController;
        adapter.dialogAction = new ActionOnlyNavDirections(R.id.action_forum_to_login);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            SessionPresenter viewModel = this.viewModel;
            ForumDetailFragmentArgs args = ForumDetailFragmentArgs.fromBundle(bundle);
            String title = args.getTitle();
            // The title is written and announced only when it changed. BR.lastTitle tells data
            // binding which bound property to refresh.
            if (!Objects.equals(viewModel.lastTitle, title)) {
                viewModel.lastTitle = title;
                viewModel.dispatchUpdate(BR.lastTitle);
            }

            // The arguments are parsed again from the same bundle to get the id, which drives the
            // initial page load.
            bundle = getArguments();
            args = ForumDetailFragmentArgs.fromBundle(bundle);
            threadId = args.getId();
            viewModel.loadPageAt(threadId);
        }

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setModel(viewModel);
        KindAdapter adapter = new KindAdapter(getViewLifecycleOwner());
        setupRecyclerView(binding.recyclerView, adapter, false);
        binding.replyButton.setOnClickListener(new ButtonClickListener(1, this));

        // All four observers use the view lifecycle owner, so they detach in onDestroyView and are
        // attached again on the next view.
        viewModel.titleLiveData.observe(getViewLifecycleOwner(), new ForumDetailObserver(this, 0));
        viewModel.playerAvailability.observe(getViewLifecycleOwner(), new FragmentEventObserver(3, this));
        viewModel.controller.pageLiveData.observe(getViewLifecycleOwner(), new FragmentResultObserver(3, this));
        viewModel.controller.errorLiveData.observe(getViewLifecycleOwner(), new ForumDetailObserver(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int i = item.getItemId();
        if (i == R.id.reload) {
            FlaggedController controller = viewModel.controller;
            // A reload that is not already in progress and has an active id first marks auto-load,
            // empties the items and notifies, so the list clears. loadPageAt then runs in every
            // case, including while a load is in progress.
            if (!controller.loading
                    && controller.activeId != 0) {
                controller.autoLoad = true;
                controller.items.clear();
                controller.notifyChanged();
            }
            viewModel.loadPageAt(threadId);
            return true;
        } else if (i == R.id.action_edit) {
            SessionPresenter viewModel = this.viewModel;
            // Editing needs a current thread, isCurrentPlaying to be true and the thread to be
            // unlocked. The arguments use the keys id, label, title, tag and description, the same
            // keys ForumUploadFragment reads. The tag is 0 when there is no current thread.
            if (viewModel != null
                    && viewModel.current != null
                    && viewModel.isCurrentPlaying()) {
                ThreadSummary item1 = viewModel.current;
                if (item1 == null || !item1.isLock()) {
                    NavController navController = this.navController;
                    ForumUploadAction action = new ForumUploadAction();
                    HashMap<String, Object> arguments = action.args;
                    arguments.put("id", threadId);
                    arguments.put("label", "Edit Thread");
                    arguments.put("title", viewModel.lastTitle);
                    ThreadSummary item2 = viewModel.current;
                    arguments.put("tag", (item2 != null) ? item2.getTag() : 0);
                    arguments.put("description", viewModel.titleLiveData.getValue());
                    navController.navigate(action);
                }
            }
            return true;
        } else if (i == R.id.action_report) {
            // Report and share need a view model but return true either way, so the menu event is
            // always consumed.
            if (viewModel == null) {
                return true;
            }
            threadRepository.showReportDialog(getActivity(), threadId, 2);
            return true;
        } else if (i == R.id.share) {
            SessionPresenter viewModel = this.viewModel;
            if (viewModel == null) {
                return true;
            }
            ThreadDetail item1 = viewModel.current;
            // The uploader name is null when no current thread is loaded, and that null goes to
            // both the dialog and the follow-up task.
            final String name = (item1 == null) ? null : item1.getUploaderName();
            dialogHelper.showMessage(
                    (host.HostActivity) getActivity(),
                    name,
                    new DispatchTask(this, 3, name));
            return true;
        }

        return false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_discussion, menu);

        MenuItem item = menu.findItem(R.id.action_edit);
        if (item != null) {
            boolean visible = false;
            SessionPresenter viewModel = this.viewModel;
            // Edit is visible when isCurrentPlaying is true and the current thread is absent or
            // unlocked. The click handler also requires a current thread, so the item can show
            // while a click does nothing.
            if (viewModel != null
                    && viewModel.isCurrentPlaying()) {
                ThreadSummary item1 = viewModel.current;
                if (item1 == null || !item1.isLock()) {
                    visible = true;
                }
            }
            item.setVisible(visible);
        }

        item = menu.findItem(R.id.share);
        if (item != null) {
            boolean visible = false;
            SessionPresenter viewModel = this.viewModel;
            // Share needs a signed-in account and isCurrentPlaying to be false. Because edit needs
            // it to be true, edit and share are never visible together.
            if (viewModel != null
                    && viewModel.accountManager.isSignedIn()
                    && !viewModel.isCurrentPlaying()) {
                visible = true;
            }
            item.setVisible(visible);
        }
    }
}
