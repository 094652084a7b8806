package com.obrimex.mobile.fragment;

import app.task.DispatchTask;

import app.ui.binding.ScreenMainBinding;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.ButtonClickListener;
import app.macro.ui.MacroDetailEventObserver;
import app.macro.ui.MacroDetailFragmentArgs;
import app.macro.ui.MacroDetailObserver;
import app.macro.ui.MacroDetailStateObserver;

import app.util.AppUtils;
import app.util.DispatchClickListener;

import app.capture.ConfirmDialogHelper;
import app.capture.FeedbackDialogController;
import app.capture.MarkupRenderer;
import app.capture.PermissionChecker;
import app.capture.TransitionFactory;

import app.factory.ApplicationProvider;
import app.factory.AppComponent;

import app.config.AppConfig;

import app.api.AccountManager;

import app.viewmodel.ViewModelFactory;

import app.presenter2.PlaybackPresenter;

import app.data.model.MacroDetail2;

import app.base2.BaseViewModel;

import app.ui.adapter.KindAdapter;

import androidx.navigation.ActionOnlyNavDirections;

import app.bind.BindingFactory;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import java.util.HashMap;
import java.util.Objects;
import java.util.Stack;

public class MacroDetailFragment extends BaseNavFragment {

    public ScreenMainBinding binding;
    public ViewModelFactory viewModelFactory;
    public MarkupRenderer navigator;
    public TransitionFactory fragmentHelper;
    public AppConfig settings;
    public PermissionChecker toolbarState;
    public PlaybackPresenter viewModel;
    public FeedbackDialogController actionHelper;
    public ConfirmDialogHelper dialogHelper;


    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel==null) {
             viewModel = new ViewModelProvider(this, viewModelFactory).get(PlaybackPresenter.class);
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EMMApplication application = AppUtils.getEmmApplicationFromFragment(this);
        // The detail component is shared with the sign-in screens; the first of them creates it.
        if (application.detailComponent == null) {
            application.detailComponent = application.getActivityComponent().new DetailComponent();
        }
        final AppComponent.ActivityComponent.DetailComponent detailComponent = application.detailComponent;
        viewModelFactory = detailComponent.getViewModelFactory();
        final AppComponent.ActivityComponent activityComponent = detailComponent.activityComponent;
        final AppComponent appComponent = activityComponent.appComponent;
        navigator = ApplicationProvider.buildRenderer(appComponent.application);
        appComponent.deviceInfoProvider.get();
        fragmentHelper = new TransitionFactory();
        settings = activityComponent.appConfigProvider.get();
        toolbarState = new PermissionChecker(appComponent.createSecureStore());
        actionHelper = new FeedbackDialogController(activityComponent.appConfigProvider.get(), appComponent.licenseProvider.get());
        dialogHelper = AppComponent.ActivityComponent.createMainActivityState(activityComponent);
        backPressEnabled = true;
        fragmentHelper.applyTransition(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BindingFactory.inflate(inflater, R.layout.screen_main, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        actionHelper.cancelJob();
        dialogHelper.cancelPending();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_retry) {
            final PlaybackPresenter vm = this.viewModel;
            int pageToReload = vm.currentPage;
            boolean acquired = vm.paused || vm.rateLimiter.tryAcquire(11500, 0);
            if (!acquired) {
                vm.selectPage(pageToReload);
            }
            return true;
        }
        if (id == R.id.action_share) {
            final Context context = requireActivity();
            final CharSequence shareText = String.valueOf(this.viewModel.currentPage);
            final Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND);

            shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            
            // Find the hosting activity by unwrapping the context
            Context ctx = context;
            Activity callingActivity = null;
            while (ctx instanceof ContextWrapper) {
                if (ctx instanceof Activity) {
                    callingActivity = (Activity) ctx;
                    break;
                }
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            if (callingActivity != null) {
                ComponentName callingActivityName = callingActivity.getComponentName();
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivityName);
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivityName);
            }

            shareIntent.setType("text/plain");
            
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.removeExtra(Intent.EXTRA_STREAM);
            shareIntent.setClipData(null);
            shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareIntent, "Share"));
            return true;
        }
        if (id == R.id.action_report) {
            if (viewModel == null) return true;

            final int pageId = this.viewModel.currentPage;
            int contentType = 0;

            FeedbackDialogController reportHelper = this.actionHelper;

            reportHelper.showReportDialog(getActivity(), pageId, contentType);
            return true;
        }
        if (id == R.id.action_delete) {
            if (viewModel == null) return true;
            final String uploaderName = this.viewModel.playlist != null ?
                    this.viewModel.playlist.getUploaderName() : null;

            this.dialogHelper.showMessage(
                    (host.HostActivity) getActivity(),
                    uploaderName,
                    new DispatchTask(this, 5, uploaderName));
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
    public final void onStart() {
        super.onStart();

        final PermissionChecker state = this.toolbarState;
        state.dialogState = navController;
        state.dialogAction = new ActionOnlyNavDirections(R.id.action_macroDetailFragment_to_homeFragment);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            final PlaybackPresenter vm = this.viewModel;
            final MacroDetailFragmentArgs args = new MacroDetailFragmentArgs();
            bundle.setClassLoader(MacroDetailFragmentArgs.class.getClassLoader());
            boolean containsKey = bundle.containsKey("id");
            HashMap arguments = args.values;
            if (containsKey) {
                arguments.put("id", bundle.getInt("id"));
            } else {
                arguments.put("id", 0);
            }
            vm.loadPage(args.getId());
        }

        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setViewModel(this.viewModel);

        final KindAdapter outerRenderer = new KindAdapter(this.getViewLifecycleOwner());
        this.setupRecyclerView(this.binding.itemList, outerRenderer, false);

        this.binding.hintTextAlt.setOnClickListener(new ButtonClickListener(6, this));
        final Context context = this.getContext();
        this.binding.secondaryButton.setOnClickListener(new DispatchClickListener(context, 0, this.getString(R.string.out_of_vpn)));

        this.viewModel.errorLiveData.observe(this.getViewLifecycleOwner(), new MacroDetailObserver(this, 0));
        this.viewModel.toastLiveData.observe(this.getViewLifecycleOwner(), new MacroDetailEventObserver(this, 0));
        this.viewModel.pageLiveData.observe(this.getViewLifecycleOwner(), new MacroDetailStateObserver(this, 0));
        this.viewModel.loadingState.observe(this.getViewLifecycleOwner(), new MacroDetailObserver(this, 1));
        this.viewModel.titleLiveData.observe(this.getViewLifecycleOwner(), new MacroDetailEventObserver(this, 1));
        this.viewModel.pageLoader.pageLiveData.observe(this.getViewLifecycleOwner(), new MacroDetailStateObserver(this, 1));
        this.viewModel.pageLoader.errorLiveData.observe(this.getViewLifecycleOwner(), new MacroDetailObserver(this, 2));
        this.settings.configState.observe(this.getViewLifecycleOwner(), new MacroDetailEventObserver(this, 2));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.main, menu);

        final MenuItem item = menu.findItem(R.id.action_delete);
        if (item != null) {
            item.setVisible(isMacroOwnedByCurrentUser());
        }
    }

    private boolean isMacroOwnedByCurrentUser() {
        final PlaybackPresenter vm = this.viewModel;
        if (vm == null) {
            return false;
        }

        final AccountManager accountManager = vm.networkChecker;
        if (!accountManager.isSignedIn()) {
            return false;
        }

        final MacroDetail2 playlist = vm.playlist;
        if (playlist == null) {
            return false;
        }

        final String macroUploaderName = playlist.getUploaderName();
        final String currentUserDisplayName = accountManager.fetchProfile(true).getUsername();

        return !Objects.equals(macroUploaderName, currentUserDisplayName);
    }

    @Override
    public final boolean isChangelog() {
        return true;
    }

    @Override
    public final void handleBackPress(BackPressCallback callback) {
        if (this.binding != null) {
            final PlaybackPresenter vm = this.viewModel;
            if (vm != null) {
                if (vm.pageHistory.isEmpty()) {
                    // Stack is empty anyway
                    callback.setEnabled(false);
                    goBack();
                } else {
                    final PlaybackPresenter vm1 = this.viewModel;
                    Stack<Integer> stack = vm1.pageHistory;
                    if (!stack.isEmpty()) {
                        if (!vm1.paused) {
                            // Pop last and go to it
                            vm1.selectPage(stack.peek());
                            stack.pop();
                        } else {
                            stack.pop();
                        }
                    }
                }
            }
        }
    }

}
