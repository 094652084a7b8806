/*
 * List screen backed by a FilterScreen view model whose repository is a DataLoader. Its items
 * appear in a recycler view with pull-to-refresh, and an options menu offers upload, refresh and a
 * filter dialog. onCreate gathers the collaborators from the store and app components, and onStart
 * gives the PermissionChecker the navController and a fixed action. The first view creation starts
 * loading only when the loader holds no items. Leaving through handleBackPress sets finishing,
 * which makes onDestroy remove the application's cached store component.
 */
package com.obrimex.mobile.fragment;

import app.base2.BaseViewModel;
import app.capture.PermissionChecker;
import app.capture.TransitionFactory;
import app.dialog.DialogInfo;
import app.factory.AppComponent;
import app.filter.FilterScreen;
import app.macro.ui.BaseNavFragment;
import app.macro.ui.ConfirmClickListener;
import app.macro.ui.MacroListDialogClickListener;
import app.macro.ui.RefreshableFragment;
import app.macro.ui.ResultObserver;
import app.player.ClickAction;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;
import app.runtime.task.FontLoadTask;
import app.task.DataLoader;
import app.ui.adapter.ItemTypeAdapter;
import app.ui.binding.ActionButtonBinding;
import app.ui.binding.DropdownBinding;
import app.ui.binding.RefreshListBinding2;
import app.ui3.BindingUtils;
import app.util.AppUtils;
import app.util.PreDrawRemover;
import app.viewmodel.ViewModelFactory;
import app.model7.CloudAction;

import com.obrimex.mobile.customview.EmptyStateView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class StoreFragment extends RefreshableFragment {
    public ViewModelFactory viewModelFactory;
    public AppPrefs billingManager;
    public PermissionChecker accountHelper;
    public FilterScreen storeViewModel;
    public RefreshListBinding2 binding;
    public TransitionFactory storeHelper;
    public Settings2 appSettings;
    /**
     * The timestamp starts when the fragment is constructed, so the filter dialog cannot open
     * within the first 500 ms after creation.
     */
    public long lastClickTime = System.currentTimeMillis();

    @Override
    public final BaseViewModel getTopBar() {
        // The view model is created once and cached. Because the provider is scoped to this
        // fragment, the same instance comes back after onDestroyView clears the field.
        if (this.storeViewModel == null) {
            this.storeViewModel = (FilterScreen) new ViewModelProvider(this, this.viewModelFactory).get(FilterScreen.class);
        }
        return this.storeViewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.ActivityComponent.StoreComponent storeComponent = (AppComponent.ActivityComponent.StoreComponent) AppUtils.getEmmApplicationFromFragment(this).getStoreComponent();
        this.viewModelFactory = storeComponent.getViewModelFactory();
        this.storeHelper = new TransitionFactory();
        AppComponent appComponent = storeComponent.parentComponent.appComponent;
        this.accountHelper = new PermissionChecker(appComponent.createSecureStore());
        this.appSettings = appComponent.sessionProvider.get();
        this.billingManager = appComponent.userProvider.get();
        this.backPressEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        RefreshListBinding2 refreshListBinding2 = (RefreshListBinding2) DataBindingUtil.inflate(inflater, 2131493116, container, false);
        this.binding = refreshListBinding2;
        return refreshListBinding2.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // finishing is set only in handleBackPress, so any other destroy leaves the store
        // component cached on the application.
        if (this.finishing) {
            AppUtils.getEmmApplicationFromFragment(this).storeComponent = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 2131296547) {
            // Upload item: the PermissionChecker must succeed first, and when it does not, the
            // item is still consumed without any further action.
            if (!this.accountHelper.ensureEnabled(requireActivity())) {
                return true;
            }
            // Without the MACRO_UPLOAD entitlement, a cancelable dialog holding an action button
            // is shown instead of navigating to the upload screen.
            if (!this.billingManager.isPersonalized(CloudAction.MACRO_UPLOAD)) {
                ActionButtonBinding actionButtonBinding = (ActionButtonBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131493135, null, false);
                actionButtonBinding.actionButton.setOnClickListener(new ClickAction(11, this));
                Context context = getContext();
                DialogInfo.EventMessageBuilder eventMessageBuilder = new DialogInfo.EventMessageBuilder();
                eventMessageBuilder.titleRes = -1;
                eventMessageBuilder.cancelable = true;
                eventMessageBuilder.customView = actionButtonBinding.l;
                AppUtils.createAlertDialog(context, new DialogInfo(eventMessageBuilder), false).show();
                return true;
            }
            this.navController.navigate(new androidx.navigation.ActionOnlyNavDirections(2131296455));
            return true;
        }
        if (itemId == 2131296545) {
            ((DataLoader) this.storeViewModel.repository).refresh(false);
            return true;
        }
        // Any id other than the three handled items returns false, so other handlers can process
        // it.
        if (itemId != 2131296546) {
            return false;
        }
        // Ignore repeated taps within 500 ms
        if (System.currentTimeMillis() - this.lastClickTime >= 500) {
            FilterScreen filterScreen = this.storeViewModel;
            // The dialog opens only when the view model exists and is neither paused nor waiting
            // on a busy loader; the 1/0 comparison is just that boolean test. The timestamp is
            // updated only when the dialog opens, so a blocked tap does not restart the 500 ms
            // window.
            if (filterScreen != null && ((filterScreen.paused || ((DataLoader) filterScreen.repository).busy) ? 1 : 0) == 0) {
                this.lastClickTime = System.currentTimeMillis();
                DropdownBinding dropdownBinding = (DropdownBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131493117, null, false);
                BindingUtils.initSpinner(dropdownBinding.spinner, getResources().getStringArray(2130903057));
                // The spinner position is restored from FilterCat, defaulting to the first entry,
                // and the search text from getFilterText.
                int filterCategory = this.appSettings.prefs.getInt(0, "FilterCat");
                dropdownBinding.spinner.setSelection(filterCategory);
                String filterText = this.appSettings.getFilterText();
                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = dropdownBinding.searchInput;
                appCompatAutoCompleteTextView.setText(filterText);
                LinkedHashSet defaultHistory = new LinkedHashSet<>();
                // History is stored as a string set and copied into a list for the adapter; a
                // missing key gives an empty suggestion list.
                Set history = this.appSettings.prefs.getStringSet("FilterHistory", defaultHistory);
                ArrayList list = new ArrayList<>(history);
                // If the field already has an adapter, that adapter is emptied and refilled so
                // earlier suggestions do not remain.
                if (appCompatAutoCompleteTextView.getAdapter() != null) {
                    ((ArrayAdapter) appCompatAutoCompleteTextView.getAdapter()).clear();
                    ((ArrayAdapter) appCompatAutoCompleteTextView.getAdapter()).addAll(list);
                    ((ArrayAdapter) appCompatAutoCompleteTextView.getAdapter()).notifyDataSetChanged();
                } else {
                    ArrayAdapter arrayAdapter = new ArrayAdapter(appCompatAutoCompleteTextView.getContext(), android.R.layout.simple_dropdown_item_1line, list);
                    appCompatAutoCompleteTextView.setAdapter(arrayAdapter);
                    arrayAdapter.notifyDataSetChanged();
                }
                androidx.fragment.app.FragmentActivity host = requireActivity();
                DialogInfo.EventMessageBuilder eventMessageBuilder2 = new DialogInfo.EventMessageBuilder();
                eventMessageBuilder2.titleRes = 2131952375;
                eventMessageBuilder2.customView = dropdownBinding.l;
                eventMessageBuilder2.positiveRes = 2131952375;
                // The positive button uses the same string as the title and receives the dialog's
                // binding. The negative button does nothing, and the neutral button goes to
                // ConfirmClickListener.
                eventMessageBuilder2.positiveListener = new MacroListDialogClickListener(this, 1, dropdownBinding);
                eventMessageBuilder2.negativeRes = 2131952965;
                eventMessageBuilder2.negativeListener = new DialogInfo.NoOpListener();
                eventMessageBuilder2.neutralRes = 2131952971;
                eventMessageBuilder2.neutralListener = new ConfirmClickListener(0, this);
                AppUtils.createAlertDialog(host, new DialogInfo(eventMessageBuilder2), false).show();
            }
        }
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.storeViewModel = null;
        this.binding = null;
    }

    @Override
    public final boolean isChangelog() {
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        PermissionChecker permissionChecker = this.accountHelper;
        permissionChecker.dialogState = this.navController;
        permissionChecker.dialogAction = new androidx.navigation.ActionOnlyNavDirections(2131296453);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The enter transition stays held from this point until startPostponedEnterTransition is
        // called.
        postponeEnterTransition();
        // Run the task on the next pre-draw pass of the view
        FontLoadTask fontLoadTask = new FontLoadTask(3, this);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new PreDrawRemover(fontLoadTask, viewTreeObserver, view));
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setModel(this.storeViewModel);
        EmptyStateView emptyStateView = this.binding.customView;
        ItemTypeAdapter itemTypeAdapter = new ItemTypeAdapter(getViewLifecycleOwner(), 0);
        // Stable ids let the RecyclerView match rows across updates; this requires the adapter's
        // getItemId to return a fixed id for each item.
        itemTypeAdapter.setHasStableIds(true);
        setupRecyclerView(emptyStateView, itemTypeAdapter, true);
        // One call ties the view model to the swipe layout, the empty-state view and the progress
        // bar.
        bindRefreshLayout(this.storeViewModel, this.binding.refreshLayout, this.binding.customView, this.binding.progress);
        ((MutableLiveData) this.storeViewModel.items).observe(getViewLifecycleOwner(), new ResultObserver(11, this));
        // The first visit loads the first page; coming back keeps what was loaded.
        if (((DataLoader) this.storeViewModel.repository).items.isEmpty()) {
            this.storeViewModel.startLoading();
        }
    }

    @Override
    public final void handleBackPress(BaseNavFragment.BackPressCallback event) {
        // finishing must be set before goBack so that d0 sees it and clears the component.
        this.finishing = true;
        // The callback is disabled before goBack, so a further back press is no longer routed to
        // handleBackPress.
        getBackCallback().setEnabled(false);
        goBack();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first prevents items from an earlier inflate from appearing twice.
        menu.clear();
        inflater.inflate(2131623947, menu);
    }
}
