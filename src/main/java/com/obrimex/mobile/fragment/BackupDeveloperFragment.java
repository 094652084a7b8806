/*
 * Shows backup slots from a BackupScreen model and hands a tapped macro to it for upload. onCreate
 * takes a view model factory and a dialog-callback object from the activity component, and
 * registers this fragment as that object's selection listener. onViewCreated observes the model's
 * data, draws the slots, and starts a load only if none has run or is running. bindDeveloperItems
 * keeps one child view and one ItemViewModel per slot index, reuses both across calls, and removes
 * surplus views. The view model, binding and slot models are dropped in onDestroyView, and the
 * callbacks object is released in onDestroy.
 */
package com.obrimex.mobile.fragment;

import bindingutil.BindingFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.BackupDeveloperObserver;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.FragmentResultObserver;

import app.ui.binding.ButtonBarBinding3;
import app.ui.binding.LinearLayoutBinding;

import app.capture.ChoiceDialogCallbacks;

import listener.ItemActionListener;

import app.factory.AppComponent;

import app.screen.BackupScreen;
import backup.ItemViewModel;

import app.base2.BaseViewModel;

import app.viewmodel.ViewModelFactory;

import app.attributes.ImageItem;

import app.model4.MacroRecord;

import app.data.model.BackupEntry;
import app.data.model.BackupResponse;

import app.util.AppUtils;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

public class BackupDeveloperFragment extends BaseNavFragment implements ItemActionListener {

    public LinearLayoutBinding binding;
    public BackupScreen viewModel;
    public ViewModelFactory viewModelFactory;
    /**
     * Slot models keyed by slot index. They are kept across bindDeveloperItems calls so each slot
     * keeps its state, and they are cleared together with the view.
     */
    public final SparseArray<ItemViewModel> itemViewModels = new SparseArray<>();
    public ChoiceDialogCallbacks subscription;
    public long savedTimestamp;

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            // Scoped to this fragment through ViewModelProvider, so a recreated view gets the same
            // BackupScreen instance. onDestroyView drops only this reference.
            viewModel = new ViewModelProvider(this, viewModelFactory).get(BackupScreen.class);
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

        viewModelFactory = activityComponent.createSecurityMap();
        // The callbacks object points back at this fragment through selectionListener, which is
        // set below. That is why onDestroy releases it and nulls the field.
        subscription = AppComponent.createChoiceDialogCallbacks(activityComponent.appComponent);

        backPressEnabled = true;
        subscription.selectionListener = this;
    }

    @Nullable
    @Override
    public final View onCreateView(@Nullable LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (LinearLayoutBinding)BindingFactory.inflate(inflater, R.layout.fragment_arcade_history, container, false);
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
            // A reload while loading is ignored, but the method still returns true, so the item
            // counts as handled.
            if (!viewModel.loading) {
                viewModel.load();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
        binding = null;
        // Slot models go with the views, so the next bindDeveloperItems builds fresh ones through
        // the factory.
        itemViewModels.clear();
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items left by other screens before inflating. The info action from this menu is
        // then hidden, because this screen has no handler for it.
        menu.clear();
        inflater.inflate(R.menu.menu_change_filter, menu);
        MenuItem feedsItem = menu.findItem(R.id.action_info);
        if (feedsItem != null) {
            feedsItem.setVisible(false);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState4) {
        super.onViewCreated(view, savedInstanceState4);
        // viewModel is assigned only in getTopBar here. If getTopBar has not run since the last
        // onDestroyView, the observe call below throws a NullPointerException.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        viewModel.dataLiveData.observe(getViewLifecycleOwner(), new BackupDeveloperObserver(BackupDeveloperFragment.this, 0));


        // Draws with whatever response the model already holds, so slots kept from before a view
        // recreation show at once. Before the first load this means zero slots.
        bindDeveloperItems();
        // Loads at most once per model: skipped while a load runs and after one has finished.
        if (!viewModel.loading && !viewModel.loaded) {
            viewModel.load();
        }
    }

    @Override
    public final void onItemClicked(MacroRecord item, ImageItem itemBinding) {
        // Ignored while loading, and also after the view is gone, since onDestroyView nulls
        // viewModel.
        if (viewModel != null && !viewModel.loading) {
            viewModel.cancelPending();
            // The macro goes into the slot whose row was tapped.
            viewModel.upload(item);
        }
    }

    // Reuses or inflates one slot view per backup slot and binds it to its own item view model.
    public final void bindDeveloperItems() {
        // Also returns early when called after onDestroyView.
        if (viewModel == null || binding == null) return;

        BackupResponse statusResponse = viewModel.backupResponse;
        // No response means zero slots. Slot views left from an earlier, larger count are
        // removed.
        int slotCount = statusResponse == null ? 0 : statusResponse.getMaxSlot();
        SparseArray<BackupEntry> array = viewModel.backupSlots;

        final ViewGroup container = binding.container;

        for (int i = 0; i < slotCount; i++) {
            // getChildAt returns null past the last child. For example, with 3 slots and 1
            // existing child, index 0 is reused and indices 1 and 2 are inflated.
            View childView = container.getChildAt(i);
            ButtonBarBinding3 slotBinding = childView != null ? (ButtonBarBinding3) BindingFactory.bind(childView) : null;

            if (slotBinding == null) {
                slotBinding = (ButtonBarBinding3)BindingFactory.inflate(getLayoutInflater(),
                        R.layout.include_icon_list_item_used, container, false);
                slotBinding.setLifecycleOwner(getViewLifecycleOwner());
                // Appended at the end. Children 0 to i-1 already exist at this point, so the new
                // view lands at index i.
                container.addView(slotBinding.getRoot());
            }

            // May be null when backupSlots has no entry at i. The null is passed to the item model
            // as is.
            BackupEntry slot = array.get(i);

            ItemViewModel itemViewModel = itemViewModels.get(i);
            if (itemViewModel == null) {
                itemViewModel = viewModelFactory.create(ItemViewModel.class);
                itemViewModels.put(i, itemViewModel);
            }

            itemViewModel.entry = slot;
            itemViewModel.rebind();

            itemViewModel.target = i;

            // Delete (after a confirmation), back up into this slot, and the backup's own button.
            MutableLiveData userTitle = itemViewModel.shareEvent;
            MutableLiveData userSubtitle = itemViewModel.selectEvent;
            MutableLiveData userStatus = itemViewModel.openEvent;

            // Observers from an earlier call are removed first. Without this, each rebind would
            // add another observer and one event would be handled several times.
            userTitle.removeObservers(getViewLifecycleOwner());
            userSubtitle.removeObservers(getViewLifecycleOwner());
            userStatus.removeObservers(getViewLifecycleOwner());

            userTitle.observe(getViewLifecycleOwner(), new FragmentEventObserver(0, BackupDeveloperFragment.this));
            userSubtitle.observe(getViewLifecycleOwner(), new FragmentResultObserver(0, BackupDeveloperFragment.this));
            userStatus.observe(getViewLifecycleOwner(), new BackupDeveloperObserver(BackupDeveloperFragment.this, 1));

            slotBinding.bindViewModel(itemViewModel);
        }

        // Trims trailing views. For example, 5 children and 3 slots removes 2 views starting at
        // index 3.
        if (container.getChildCount() > slotCount) {
            container.removeViews(slotCount, container.getChildCount() - slotCount);
        }
    }
}
