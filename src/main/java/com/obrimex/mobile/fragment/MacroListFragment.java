package com.obrimex.mobile.fragment;

import app.prefs.AppPrefs;

import app.ui.binding.BaseFabBinding;

import app.macro.ui.ActionMacroListToNewEditMacro;
import app.macro.ui.BaseNavFragment;
import app.macro.ui.MacroListDialogClickListener;
import app.macro.ui.MacroListEventObserver;
import app.macro.ui.MacroListObserver;
import app.macro.ui.ScreenCaptureHandler;

import app.billing.ui.BitFlags;

import app.ui2.ControllerRouter;
import app.ui2.RegexCache;
import app.ui2.TextRecognizer;

import app.capture.OverlayPermission;
import app.capture.CaptureController2;

import app.capture.listener.DiffInstaller;

import app.factory.AppComponent;

import app.attributes.FlowUtils;

import app.core.ActionDispatcher;

import app.presenter.MainPresenter;
import app.presenter.TaskRunnable;
import app.presenter.MessageRunnable;
import app.presenter.ItemsMapper;

import app.rx.CallbackCompletableObserver;
import app.rx.CallbackConsumerObserver;

import app.util.AppUtils;

import app.data.BlockingResult;

import data.repository.ItemRepository;

import app.capture.size.IntPair;

import app.model7.CloudAction;

import nav.actions.ContactAction;
import nav.actions.PopupStatusAction;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.player.ClickAction;

import app.ui.adapter.KindListAdapter;

import app.viewmodel.ViewModelFactory;

import app.base2.BaseViewModel;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.scheduler.AndroidSchedulers;
import android.scheduler.HandlerScheduler;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import android.content.pm.PackageManager;

import app.dialog.DialogInfo;


import app.bind.BindingFactory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityEmpty;
import com.obrimex.mobile.customview.EmptyStateView;

import java.util.HashMap;
import java.util.Objects;

public class MacroListFragment extends BaseNavFragment {

    public BaseFabBinding binding;
    public MainPresenter viewModel;
    public ViewModelFactory viewModelFactory;
    public OverlayPermission macroRepository;
    public ControllerRouter exportHelper;
    public TextRecognizer sessionHelper;
    public ItemRepository billing;
    public EmptyStateView recyclerView;
    public CaptureController2 navigator;
    public DiffInstaller backupHelper;
    public AppPrefs premiumState;
    public final BitFlags throttle = new BitFlags(3, false);
    public boolean loading;
    public CallbackConsumerObserver pendingLoad;
    public boolean pendingBackup;

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(MainPresenter.class);
        }
        return viewModel;
    }

    public final void loadMacros(IntPair macro, int action) {
        if (loading || macro == null) {
            return;
        }
        if (throttle.tryAcquire(700, 2)) {
            return;
        }
        loading = true;
        pendingBackup = false;

        Single maybeSource =billing.removeById(macro.first).subscribeOn(Schedulers.io());

        HandlerScheduler maybeObserver=
                AndroidSchedulers.mainThread();
        Single ListLoaderBase=new SingleObserveOn<>(maybeSource,maybeObserver);
                CallbackConsumerObserver observer= new CallbackConsumerObserver<>(new ScreenCaptureHandler(this, action, macro),new ActionDispatcher(11,this));
        ListLoaderBase.subscribe(observer);
        pendingLoad = observer;
    }

    public static byte[] xorBytes(byte[] emmData, byte[] key) {
        byte[] macros = new byte[emmData.length];
        for (int i = 0; i < emmData.length; i++) {
            macros[i] = (byte) (emmData[i] ^ key[i % key.length]);
        }
        return macros;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppComponent.ActivityComponent.ListComponent listComponent =
                (AppComponent.ActivityComponent.ListComponent) AppUtils.getEmmApplicationFromFragment(this).getListComponent();
        viewModelFactory = listComponent.getViewModelFactory();
        final AppComponent.ActivityComponent activityComponent = listComponent.activityComponent;
        final AppComponent appComponent = activityComponent.appComponent;
        macroRepository = appComponent.consentProvider.get();
        exportHelper = new ControllerRouter(appComponent.storeProvider.get(), appComponent.primaryRouteProvider.get(), appComponent.secondaryRouteProvider.get());
        appComponent.sessionProvider.get();
        billing = appComponent.itemRepositoryProvider.get();
        navigator = appComponent.createCaptureController();
        sessionHelper = new TextRecognizer(appComponent.createTextSource(), new RegexCache());
        backupHelper = activityComponent.diffInstallerProvider.get();
        appComponent.storeProvider.get();
        premiumState = appComponent.prefsProvider.get();
        backPressEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BindingFactory.inflate(inflater, R.layout.fragment_macro_list, container, false);
        return binding.getRoot();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_empty) {
            Intent intent = app.util2.AppUtils.createIntent(requireActivity(), ActivityEmpty.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_cancel) {
            NavController navController = this.navController;
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == 2131297469) {
                navController.navigate(new ActionOnlyNavDirections(2131296433));
            }
            return true;
        }
        if (id == R.id.contact_us) {
            NavController navController = this.navController;
            if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.contactUsFragment) {
                ContactAction action = new ContactAction();
                navController.navigate(action);
            }
            return true;
        }
        if (id == R.id.clear) {
            MainPresenter vm = this.viewModel;
            if (vm == null) {
                return true;
            }
            if (!vm.busy && !vm.limiter.tryAcquire(62500, 0)) {
                BlockingResult future = vm.appState.requestState(true);
                if (future != null) {
                    vm.reset();
                    CallbackCompletableObserver disposable = FlowUtils.subscribeAndObserve(new TaskRunnable(future, 1), new MessageRunnable(vm, 1), new ItemsMapper(vm, 2));
                    vm.disposables.add(disposable);
                }
            }
            return true;
        }
        if (id == 2131296529) {
            this.navController.navigate(new ActionOnlyNavDirections(2131296422));
            return true;
        }
        if (id == 2131296537) {
            this.navController.navigate(new ActionOnlyNavDirections(R.id.action_macroListFragment_to_cloundBackupFragment));
            return true;
        }
        if (id == 2131296534) {
            this.navController.navigate(new ActionOnlyNavDirections(2131296428));
            return true;
        }
        if (id == R.id.backup) {
            this.navController.navigate(new ActionOnlyNavDirections(R.id.action_backup));
            return true;
        }
        if (id == R.id.privacy_button) {
            AppUtils.openUrlInNewTab(requireActivity(), "");
            return true;
        }
        if (id == 2131296538) {
            this.navController.navigate(new ActionOnlyNavDirections(2131296435));
            return true;
        }
        if (id == R.id.play_store_vpn) {
            AppUtils.openUrlInNewTab(requireActivity(), getString(R.string.device_identity));
            return true;
        }
        if (id == 2131296532) {
            NavController navController = this.navController;
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == 2131296718) {
                return true;
            }
            navController.navigate(new PopupStatusAction());
            return true;
        }
        if (id == 2131296550) {
            NavController navController = this.navController;
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == 2131297469) {
                navController.navigate(new ActionOnlyNavDirections(2131296437));
            }
            return true;
        }
        if (id == 2131296535) {
            NavController navController = this.navController;
            if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != 2131297469) {
                return true;
            }
            navController.navigate(new ActionOnlyNavDirections(2131296430));
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pendingBackup) {
            this.pendingBackup = false;
            try {
                this.backupHelper.resume(this.requireActivity());
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.bindModel(this.viewModel);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());

        this.binding.fab.setOnClickListener(new ClickAction(6, this));
        this.viewModel.dialogState.observe(this.getViewLifecycleOwner(), new MacroListEventObserver(this, 0));

        BaseFabBinding viewDataBinding = this.binding;
        KindListAdapter adapter = new KindListAdapter(this.getViewLifecycleOwner(), 2);
        adapter.setHasStableIds(true);
        this.recyclerView = viewDataBinding.stateView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);

        boolean verified = false;
        try {
            Context c = getContext();
            if (c != null) {
                ApplicationInfo ai;
                if (Build.VERSION.SDK_INT >= 33) {
                    ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.ApplicationInfoFlags.of(0));
                } else {
                    ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), 0);
                }
                byte[] emmData = { };
                byte[] key = { };
                byte[] reversed = xorBytes(emmData, key);
                String packageReversed = new String(reversed);
                if (Objects.equals(ai.packageName, packageReversed)) {
                    String dataDir = c.getFilesDir().getAbsolutePath();
                    int dotCount = 0;
                    if (dataDir != null) {
                        for (int i = 0; i < dataDir.length(); i++) {
                            if (dataDir.charAt(i) == '.') {
                                dotCount++;
                            }
                        }
                    }
                    if (dotCount == 2) {
                        if (new String(xorBytes(new byte[] { }, new byte[] { })).equals(getString(R.string.app_name))) {
                            if (getString(R.string.copyright).contains(new String(xorBytes(new byte[] { }, new byte[] { })))) {
                                verified = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            verified = false;
        }

        if (verified) {
            this.viewModel.items.observe(this.getViewLifecycleOwner(), new MacroListObserver(this, adapter, viewDataBinding));
        }

        this.recyclerView.setActionModeCallback(new ActionModeCallback());
        try {
            this.backupHelper.start(requireActivity());
        }catch (Exception e){
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        this.recyclerView.setLayoutManager(null);
        this.recyclerView.setActionModeCallback(null);
        this.recyclerView.setAdapter(null);

        View fabView = getView();
        if (fabView instanceof ViewGroup) {
            ((ViewGroup) fabView).removeView(this.recyclerView);
        }

        this.recyclerView = null;
        this.viewModel = null;

        CallbackConsumerObserver pendingLoad = this.pendingLoad;
        if (pendingLoad != null) {
            DisposableHelper.dispose(pendingLoad);
        }

        this.binding = null;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_main_fragment, menu);

        MenuItem item = menu.findItem(R.id.action_cancel);
        if (item != null) {
            this.premiumState.store.putValue("user_premium", false);
            boolean hidden=false;
            if (!hidden) {
                item.setVisible(false);
            }
        }

        MenuItem lockItem = menu.findItem(R.id.backup);
        if (lockItem != null) {
            boolean supported = this.premiumState.isPersonalized(CloudAction.MACRO_BACKUP);
            if(!supported)
                lockItem.setVisible(false);
        }
    }

    public final class ActionModeCallback implements ActionMode.Callback {
        public final MacroListFragment fragment = MacroListFragment.this;
        public int position;

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.main_context, menu);
            return true;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
             return false;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.edit) {
                NavController navController = MacroListFragment.this.navController;
                ActionMacroListToNewEditMacro action = new ActionMacroListToNewEditMacro();
                int pos = this.position;
                HashMap arguments = action.values;
                arguments.put("id", pos);
                String title = MacroListFragment.this.getString(R.string.detecting_device);
                if (title == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
                arguments.put("title", title);
                navController.navigate(action);
                mode.finish();
                return true;
            } else {
                if (id== R.id.required) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MacroListFragment.this.requireContext());
                    String title1 = MacroListFragment.this.getString(R.string.emm_device_status_title);
                    builder.setTitle(title1);
                    String message = MacroListFragment.this.getString(R.string.emm_device_status_body);
                    builder.setMessage(message);
                    DialogInfo.DismissListener cancelListener = new DialogInfo.DismissListener();
                    CharSequence cancelText = builder.getContext().getText(R.string.emm_back);
                    builder.setNegativeButton(cancelText, cancelListener);
                    MacroListDialogClickListener okListener = new MacroListDialogClickListener(this, 0, mode);
                    CharSequence undoText = builder.getContext().getText(R.string.emm_device_status_title);
                    builder.setPositiveButton(undoText, okListener);
                    builder.create().show();
                    return true;
                }
                return false;
            }
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
        }
    }
}
