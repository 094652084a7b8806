/*
 * Binds a row of toolbar image buttons and one included layout to an ImageFormScreen. bindModel
 * and property changes set bits in dirtyFlags; executeBindings takes and clears them, computes
 * each button group's enabled state, alpha and click handler, and applies only the dirty groups.
 * Click handlers are nested listener classes cached in fields and repointed at the current model
 * each pass, while the toggle button routes through a ClickCallback back to this binding. Add and
 * remove taps notify properties 40 and 30, which mark those button groups dirty again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.api2.SessionApi;
import callback.ClickCallback;
import app.capture2.ScanSession;
import app.convert.Snapshots;
import app.detail.FormErrorConsumer;
import app.detail.FormPresenter;
import app.detail.FormSaveTask;
import app.detail.ImageFormScreen;
import app.detail.ImportCompleteRunnable;
import app.detail.ItemComparator;
import app.detail.ItemOrderComparator;
import app.model8.VersionRecord;
import app.overlay.LazyValue;
import app.attributes.FlowUtils;
import app.snapshot.Snapshot;
import app.capture.listener.ScanEventBus;
import view.AccessibilityHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ToolbarIconsBinding2 extends BaseToolbarBinding implements ClickCallback.ClickHandler {

    public final AppCompatImageView addButton;
    public final AppCompatImageView confirmButton;
    public final AppCompatImageView removeButton;
    public final AppCompatImageView retryButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView sortButton;
    public final AppCompatImageView toggleButton;
    /**
     * Binding of the included layout at index 9; it receives the model through setItem and is
     * flushed at the end of each pass.
     */
    public final AbstractImageBinding includedBinding;
    /**
     * Created with this binding as handler and source id 1, and used as the toggle button's click
     * listener.
     */
    public final ClickCallback animator;
    public RemoveClickListener removeHandler;
    public ShareClickListener shareHandler;
    public SortClickListener sortHandler;
    public RetryClickListener retryHandler;
    public AddClickListener addHandler;
    public ConfirmClickListener confirmHandler;

    /**
     * Bit layout: 0x1 model replaced or all properties changed, 0x2 property 120, 0x4 property 40,
     * 0x8 property 30, 0x10 full invalidate. Bits 0x20 to 0x400 only record enabled or disabled
     * branches inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone suffices because every group mask in executeBindings contains it.
            dirtyFlags = 16L;
        }

        includedBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        // Only variable id 342 is accepted and is forwarded to bindModel; other ids return false.
        if ((342 == variableId)) {
            bindModel((ImageFormScreen) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                final ImageFormScreen screen = (ImageFormScreen) object;
                switch (fieldId) {
                    // Field id 0 means all properties changed, so it sets the model bit that every
                    // group mask includes.
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }

                    case 120: {
                        synchronized (this) {
                            dirtyFlags |= 0x2L;
                        }
                        return true;
                    }

                    case 40: {
                        synchronized (this) {
                            dirtyFlags |= 0x4L;
                        }
                        return true;
                    }

                    case 30: {
                        synchronized (this) {
                            dirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        ShareClickListener modelShareHandler = null;
        boolean groupEnabled = false;
        float groupAlpha = 0f;
        SortClickListener modelSortHandler = null;
        RetryClickListener modelRetryHandler = null;
        AddClickListener modelAddHandler = null;
        ConfirmClickListener modelConfirmHandler = null;
        boolean modelEnabled = false;
        float modelAlpha = 0f;
        boolean itemsEnabled = false;
        float addAlpha = 0f;
        RemoveClickListener modelRemoveHandler = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model is a superclass field set by bindModel; a null model leaves every handler null and
        // every group disabled.
        final ImageFormScreen model = this.model;

        if ((dirtyFlags & 0x1fl) != 0) {
            // Share group: the share and toggle buttons depend on canShare, reread on model
            // change, property 120 or full invalidate.
            if ((dirtyFlags & 0x13l) != 0) {
                if (model != null) {
                    groupEnabled = model.canShare();
                    modelShareHandler = shareHandler;
                    if (shareHandler == null) {
                        modelShareHandler = new ShareClickListener();
                        shareHandler = modelShareHandler;
                    }
                    modelShareHandler.viewModel = model;
                }
                if ((dirtyFlags & 0x13l) != 0) {
                    // Example: if only property 120 changes (bit 0x2), only this group is
                    // re-evaluated. canShare true gives alpha 1.0 and clickable buttons; false
                    // gives 0.6 and unclickable ones.
                    if (groupEnabled) {
                        dirtyFlags |= 0x400l;
                    } else {
                        dirtyFlags |= 0x200l;
                    }
                }
                if (groupEnabled) {
                    groupAlpha = 1.0f;
                } else {
                    groupAlpha = 0.6f;
                }
            }
            // Confirm, retry and sort handlers only depend on which model is bound, so no property
            // change refreshes them.
            if ((dirtyFlags & 0x11l) != 0) {
                if (model != null) {
                    modelSortHandler = sortHandler;
                    if (sortHandler == null) {
                        modelSortHandler = new SortClickListener();
                        sortHandler = modelSortHandler;
                    }
                    modelSortHandler.viewModel = model;

                    modelRetryHandler = retryHandler;
                    if (retryHandler == null) {
                        modelRetryHandler = new RetryClickListener();
                        retryHandler = modelRetryHandler;
                    }
                    modelRetryHandler.viewModel = model;

                    modelConfirmHandler = confirmHandler;
                    if (confirmHandler == null) {
                        modelConfirmHandler = new ConfirmClickListener();
                        confirmHandler = modelConfirmHandler;
                    }
                    modelConfirmHandler.viewModel = model;
                }
            }
            // Remove group follows canRemove and property 40.
            if ((dirtyFlags & 0x15l) != 0) {
                if (model != null) {
                    modelRemoveHandler = removeHandler;
                    if (removeHandler == null) {
                        modelRemoveHandler = new RemoveClickListener();
                        removeHandler = modelRemoveHandler;
                    }
                    modelRemoveHandler.viewModel = model;
                    modelEnabled = model.canRemove();
                }
                if ((dirtyFlags & 0x15l) != 0) {
                    if (modelEnabled) {
                        dirtyFlags |= 0x40l;
                    } else {
                        dirtyFlags |= 0x20l;
                    }
                }
                if (modelEnabled) {
                    modelAlpha = 1.0f;
                } else {
                    modelAlpha = 0.6f;
                }
            }
            // Add group follows canAdd and property 30.
            if ((dirtyFlags & 0x19l) != 0) {
                if (model != null) {
                    itemsEnabled = model.canAdd();
                    modelAddHandler = addHandler;
                    if (addHandler == null) {
                        modelAddHandler = new AddClickListener();
                        addHandler = modelAddHandler;
                    }
                    modelAddHandler.viewModel = model;
                }
                if ((dirtyFlags & 0x19l) != 0) {
                    if (itemsEnabled) {
                        dirtyFlags |= 0x100l;
                    } else {
                        dirtyFlags |= 0x80l;
                    }
                }
                if (itemsEnabled) {
                    addAlpha = 1.0f;
                } else {
                    addAlpha = 0.6f;
                }
            }
        }
        // The included binding's item and the three plain listeners are replaced only on model
        // change or full invalidate.
        if ((dirtyFlags & 0x11l) != 0) {
            includedBinding.setItem(model);
            confirmButton.setOnClickListener(modelConfirmHandler);
            retryButton.setOnClickListener(modelRetryHandler);
            sortButton.setOnClickListener(modelSortHandler);
        }
        // Tooltips do not depend on the model and are applied only on a full invalidate.
        if ((dirtyFlags & 0x10l) != 0) {
            AccessibilityHelper.applyTooltip(confirmButton, 2131953355, confirmButton);
            AccessibilityHelper.applyTooltip(retryButton, 2131953350, retryButton);
            AccessibilityHelper.applyTooltip(shareButton, 2131953392, shareButton);
            AccessibilityHelper.applyTooltip(sortButton, 2131953384, sortButton);
            AccessibilityHelper.applyTooltip(toggleButton, 2131953351, toggleButton);
            AccessibilityHelper.applyTooltip(removeButton, 2131953371, removeButton);
            AccessibilityHelper.applyTooltip(addButton, 2131953370, addButton);
        }
        if ((dirtyFlags & 0x13l) != 0) {
            // setAlpha is called only when getBuildSdkInt reports at least API level 11; enabling
            // still happens below on any level.
            if (getBuildSdkInt() >= 11) {
                this.shareButton.setAlpha(groupAlpha);
                this.toggleButton.setAlpha(groupAlpha);
            }
            // ViewBindingAdapter.setOnClick sets the listener and the clickable state together, so
            // a disabled group ignores taps as well as being dimmed.
            ViewBindingAdapter.setOnClick(shareButton, modelShareHandler, groupEnabled);
            // The toggle uses the fixed animator instead of a model-specific handler but shares
            // the share button's enabled state.
            ViewBindingAdapter.setOnClick(toggleButton, animator, groupEnabled);
        }
        if ((dirtyFlags & 0x15l) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.removeButton.setAlpha(modelAlpha);
            }
            ViewBindingAdapter.setOnClick(removeButton, modelRemoveHandler, modelEnabled);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.addButton.setAlpha(addAlpha);
            }
            ViewBindingAdapter.setOnClick(addButton, modelAddHandler, itemsEnabled);
        }

        // Flushes the included binding after this binding's own views are written, including the
        // item handed to it above.
        includedBinding.executePendingBindings();
    }

    @Override
    public final void bindModel(final ImageFormScreen model) {
        // Observes the model as local field 0, so its notifications reach onFieldChange case 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId) {
        // sourceId is not consulted; the tap toggles the model's flag, and nothing happens when no
        // model is bound.
        final ImageFormScreen screen = model;
        if (screen != null) {
            screen.toggleFlag();
        }
    }

    public ToolbarIconsBinding2(final DataBindingComponent bindingComponent,
                                final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, null));
    }

    private ToolbarIconsBinding2(final DataBindingComponent bindingComponent,
                                 final View root, final Object[] bindings) {
        // Binding indices: 0 root HorizontalScrollView, 1 container passed to the superclass, 2 to
        // 8 the confirm, retry, share, sort, toggle, remove and add buttons, 9 the included
        // binding.
        super(bindingComponent, root, ((LinearLayoutCompat) bindings[1]));
        this.container.setTag(null);
        ((HorizontalScrollView) bindings[0]).setTag(null);
        this.includedBinding = ((AbstractImageBinding) bindings[9]);
        setContainedBinding(this.includedBinding);
        this.confirmButton = ((AppCompatImageView) bindings[2]);
        this.confirmButton.setTag(null);
        this.retryButton = ((AppCompatImageView) bindings[3]);
        this.retryButton.setTag(null);
        this.shareButton = ((AppCompatImageView) bindings[4]);
        this.shareButton.setTag(null);
        this.sortButton = ((AppCompatImageView) bindings[5]);
        this.sortButton.setTag(null);
        this.toggleButton = ((AppCompatImageView) bindings[6]);
        this.toggleButton.setTag(null);
        this.removeButton = ((AppCompatImageView) bindings[7]);
        this.removeButton.setTag(null);
        this.addButton = ((AppCompatImageView) bindings[8]);
        this.addButton.setTag(null);
        setRootTag(root);
        // animator is assigned before invalidateAll so the first bind can attach it to the toggle
        // button.
        animator = new ClickCallback(this, 1);
        invalidateAll();
    }

    static {
        // Ten mapped views; the entry at index 1 includes one layout whose binding lands at index
        // 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(1,
                new String[]{"lwsqhiwgpbgiqkpraalkaldcfnggihmejxuaypsu"},
                new int[]{9},
                new int[]{2131492973});
    }

    public static final class ConfirmClickListener implements View.OnClickListener {

        public ImageFormScreen viewModel;

        @Override
        public final void onClick(View callbackArg) {
            // The scan session is read from imageService's cache and marked processing before the
            // bus check, so the flag is set even when no snapshot is queued.
            final LazyValue imageService = viewModel.imageService;
            ((ScanSession) imageService.getCached()).processing = true;
            final ScanSession state = (ScanSession) imageService.getCached();
            final ScanEventBus saveQueue = state.eventBus;
            // A new snapshot of the frame sink is taken only while the event bus is idle.
            if (!saveQueue.isRunning()) {
                final SessionApi session = state.frameSink;
                final Snapshot snapshot = Snapshots.of(session);
                // The frame sink is released only if enqueue reports success; otherwise it stays
                // open.
                if (saveQueue.enqueue(state.sessionId, snapshot, false)) {
                    session.release();
                }
            }
        }
    }

    public static final class AddClickListener implements View.OnClickListener {

        public ImageFormScreen viewModel;

        @Override
        public final void onClick(View callbackArg) {
            final ImageFormScreen vm = viewModel;
            // The canAdd check repeats the button's enabled rule, so a stale tap on a disabled
            // state does nothing.
            if ((vm.canAdd())) {
                vm.cache.addItem(vm.rows);
                // Notifying 40 and 30 sets bits 0x4 and 0x8, so both the remove and add buttons
                // recompute their enabled state on the next pass.
                vm.notifyPropertyChanged(40);
                vm.notifyPropertyChanged(30);
                vm.notifyItemsChanged();
            }
        }
    }

    public static final class RemoveClickListener implements View.OnClickListener {

        public ImageFormScreen viewModel;

        @Override
        public final void onClick(View callbackArg) {
            final ImageFormScreen vm = viewModel;
            // Mirrors the add handler: it acts only when canRemove holds and refreshes both button
            // groups afterwards.
            if ((vm.canRemove())) {
                vm.cache.removeItem(vm.rows);
                vm.notifyPropertyChanged(40);
                vm.notifyPropertyChanged(30);
                vm.notifyItemsChanged();
            }
        }
    }

    public static final class RetryClickListener implements View.OnClickListener {

        public ImageFormScreen viewModel;

        @Override
        public final void onClick(View callbackArg) {
            // Opens the paging helper with no checks; viewModel is set before this listener is
            // attached.
            viewModel.pagingHelper.show();
        }
    }

    public static final class SortClickListener implements View.OnClickListener {

        public ImageFormScreen viewModel;

        @Override
        public final void onClick(View callbackArg) {
            final ImageFormScreen vm = viewModel;
            final SessionApi session = vm.session;
            // Requires a session, its state record and the items list; if any is missing the tap
            // does nothing.
            if ((session != null)) {
                final VersionRecord sessionSession = session.getState();
                if ((sessionSession != null)) {
                    final ArrayList items = vm.items;
                    if (items != null) {
                        // The items list and the record's children are sorted with separate
                        // comparators built on the same model, then a single notifyItemsChanged
                        // refreshes the list.
                        Collections.sort(items, new ItemComparator(vm));
                        Collections.sort(sessionSession.getChildren(), new ItemOrderComparator(vm));
                        vm.notifyItemsChanged();
                    }
                }
            }
        }
    }

    public static final class ShareClickListener implements View.OnClickListener {

        public ImageFormScreen viewModel;

        @Override
        public final void onClick(View callbackArg) {
            final ImageFormScreen vm = viewModel;
            if ((vm.canShare())) {
                final FormPresenter previousVm = vm.presenter;
                if ((previousVm != null)) {
                    final List exportList = vm.rows;
                    if ((exportList != null)) {
                        int exportListSize = exportList.size();
                        int exportListSizeSize = 0;
                        // Only a non-empty row list starts an export.
                        if ((exportListSize != exportListSizeSize)) {
                            // The presenter's busy flag blocks a second export from starting while
                            // it is set; this handler sets it before subscribing.
                            if (!previousVm.busy) {
                                previousVm.busy = true;
                                // The rows are copied so the export works on a fixed list;
                                // exportedFiles starts empty and is handed to both the save task
                                // and the completion runnable.
                                final ArrayList idList = new ArrayList<>(exportList);
                                final ArrayList exportedFiles = new ArrayList<>();
                                final var disposable = FlowUtils.subscribeAndObserve(
                                        new FormSaveTask(previousVm, idList, exportedFiles, 0),
                                        new ImportCompleteRunnable(previousVm, exportedFiles, 0),
                                        new FormErrorConsumer(previousVm, 0)
                                );
                                // The subscription is stored in the presenter's disposables.
                                previousVm.disposables.add(disposable);
                            }
                        }
                    }
                    // Selection is cleared whenever canShare holds and a presenter exists, even
                    // when no export started because the rows were null or empty or the presenter
                    // was busy.
                    vm.clearSelection();
                }
            }
        }
    }
}
