package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.capture2.CaptureModeHolder;
import app.detail.EditorPresenter;
import app.detail.BaseFunction;
import app.drag.TabChangeListener;
import app.model7.StepType;
import dialog.IndexCallback;
import app.ui3.BindingUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Binds an EditorPresenter to a tab bar, a clear button and five view stubs, one per StepType.
 * Dirty bits: 0x1 header, 0x2 firstItem, 0x4 secondItem, 0x8 the view model itself, 0x10 its field
 * 273, 0x20 full invalidation.
 */
public final class ActionTabsBinding extends TabBarBinding3 {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public ClearClickListener clearHandler;
    public long dirtyFlags;
    public TabSelectionHandler tabHandler;
    
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        ActionTabsBinding.VIEWS_WITH_IDS.put(2131297375, 3);
        ActionTabsBinding.VIEWS_WITH_IDS.put(2131297353, 4);
        ActionTabsBinding.VIEWS_WITH_IDS.put(2131297385, 5);
        ActionTabsBinding.VIEWS_WITH_IDS.put(2131297367, 6);
        ActionTabsBinding.VIEWS_WITH_IDS.put(2131297379, 7);
    }
    
    public ActionTabsBinding(final DataBindingComponent dataBindingComponent, final View view, final ViewStubProxy childBinding, final ViewStubProxy childBinding2, final ViewStubProxy childBinding3, final ViewStubProxy childBinding4, final ViewStubProxy childBinding5, final TabLayout tabLayout, final MaterialButton materialButton) {
        super(dataBindingComponent, view, childBinding, childBinding2, childBinding3, childBinding4, childBinding5, tabLayout, materialButton);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits are checked. Work still pending in the stub bindings is not
        // reported here.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so this value alone forces a
            // complete rebind.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    // Maps changes of the observed objects to dirty flags.
    @Override
    public final boolean K(final int n, final int n2, final Object o) {
        // Slots 0 to 2 are the nested objects registered in executeBindings, and slot 3 is the
        // view model registered in setVariable. For the nested slots only field 0, a whole-object
        // change, marks anything dirty.
        switch (n) {
            case 0: {
                final CaptureModeHolder header = (CaptureModeHolder)o;
                return this.onChangeHeader(n2);
            }
            case 1: {
                final BaseFunction firstItem = (BaseFunction)o;
                return this.onChangeFirstItem(n2);
            }
            case 2: {
                final BaseFunction secondItem = (BaseFunction)o;
                return this.onChangeSecondItem(n2);
            }
            case 3: {
                final EditorPresenter viewModel = (EditorPresenter)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                // 273 is the id TabSelectionHandler dispatches after it changes the status. It
                // sets 0x10, so only the status-dependent bindings run again.
                if (n2 == 273) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable 342 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this binding.
        if (342 == n) {
            final EditorPresenter viewModel = (EditorPresenter)o;
            // Registering in slot 3 moves observation off the previous view model, so its changes
            // no longer mark this binding dirty.
            this.updateRegistration(3, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(342);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }
    
    public final boolean onChangeHeader(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    public final boolean onChangeSecondItem(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    public final boolean onChangeFirstItem(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are read and cleared under the lock. Changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EditorPresenter model = this.viewModel;
        int actionVisibility = 0;
        // 0x38 covers a new view model, a status change (0x10) and full invalidation. In these
        // cases the StepType values and the visibilities must be recomputed.
        final long statusDirty = dirty & 0x38L;
        int successVal;
        int actionVal;
        int failVal;
        int loopVal;
        int generalVal;
        if (statusDirty != 0L) {
            successVal = StepType.SUCCESS.getVal();
            actionVal = StepType.ACTION.getVal();
            failVal = StepType.FAIL.getVal();
            loopVal = StepType.LOOP.getVal();
            generalVal = StepType.GENERAL.getVal();
        }
        else {
            successVal = 0;
            actionVal = 0;
            failVal = 0;
            loopVal = 0;
            generalVal = 0;
        }
        boolean isFail;
        boolean isSuccess;
        boolean isLoop;
        int generalVisibility;
        TabSelectionHandler tabListener;
        CaptureModeHolder header;
        BaseFunction firstItem;
        int loopVisibility;
        ClearClickListener clearListener;
        int successVisibility;
        int failVisibility;
        BaseFunction secondItem;
        int status;
        if ((0x3fL & dirty) != 0L) {
            if (statusDirty != 0L) {
                // With no view model the status is 0 and is still compared. A StepType whose value
                // is 0, if there is one, is then the one shown.
                status = model != null ? model.status.getVal() : 0;
                isFail = status == failVal;
                final boolean isAction = status == actionVal;
                isSuccess = status == successVal;
                isLoop = status == loopVal;
                final boolean isGeneral = status == generalVal;
                if (statusDirty != 0L) {
                    dirty |= isFail ? 128L : 64L;
                }
                if ((dirty & 0x38L) != 0L) {
                    dirty |= isAction ? 512L : 256L;
                }
                if ((dirty & 0x38L) != 0L) {
                    dirty |= isSuccess ? 8192L : 4096L;
                }
                if ((dirty & 0x38L) != 0L) {
                    dirty |= isLoop ? 32768L : 16384L;
                }
                if ((dirty & 0x38L) != 0L) {
                    dirty |= isGeneral ? 2048L : 1024L;
                }
                // Only the stub that matches the current status is shown.
                failVisibility = isFail ? View.VISIBLE : View.GONE;
                actionVisibility = isAction ? View.VISIBLE : View.GONE;
                successVisibility = isSuccess ? View.VISIBLE : View.GONE;
                loopVisibility = isLoop ? View.VISIBLE : View.GONE;
                generalVisibility = isGeneral ? View.VISIBLE : View.GONE;
            }
            else {
                isSuccess = false;
                actionVisibility = 0;
                generalVisibility = 0;
                isFail = false;
                isLoop = false;
                status = 0;
                failVisibility = 0;
                successVisibility = 0;
                loopVisibility = 0;
            }
            if ((dirty & 0x28L) != 0L && model != null) {
                // The handler objects are created once and then reused. Each rebind only repoints
                // their model, so a listener that is already attached sees the new view model.
                tabListener = this.tabHandler;
                if (tabListener == null) {
                    tabListener = new TabSelectionHandler();
                    this.tabHandler = tabListener;
                }
                tabListener.model = model;
                clearListener = this.clearHandler;
                if (clearListener == null) {
                    clearListener = new ClearClickListener();
                    this.clearHandler = clearListener;
                }
                clearListener.model = model;
            }
            else {
                // With a null model both listeners are null, which detaches the clear button's
                // click listener further down.
                clearListener = null;
                tabListener = null;
            }
            if ((dirty & 0x29L) != 0L) {
                header = model != null ? model.toolState : null;
                // Re-registering the slot moves observation to the current nested object, so later
                // changes on it set that slot's dirty bit. The same applies to slots 1 and 2
                // below.
                this.updateRegistration(0, header);
            }
            else {
                header = null;
            }
            if ((dirty & 0x2aL) != 0L) {
                firstItem = model != null ? model.successPanel : null;
                this.updateRegistration(1, firstItem);
            }
            else {
                firstItem = null;
            }
            if ((dirty & 0x2cL) != 0L) {
                secondItem = model != null ? model.failPanel : null;
                this.updateRegistration(2, secondItem);
            }
            else {
                secondItem = null;
            }
        }
        else {
            clearListener = null;
            secondItem = null;
            tabListener = null;
            header = null;
            firstItem = null;
            failVisibility = 0;
            loopVisibility = 0;
            successVisibility = 0;
            isSuccess = false;
            generalVisibility = 0;
            isFail = false;
            isLoop = false;
            status = 0;
        }
        if ((dirty & 0x28L) != 0L) {
            if (this.firstView.isInflated()) {
                this.firstView.b.setVariable(342, model);
            }
            if (this.thirdView.isInflated()) {
                this.thirdView.b.setVariable(342, model);
            }
            final TabLayout layout = this.tabLayout;
            // A new wrapper is built on every pass and is added only when the list holds no equal
            // entry. Repeated rebinds therefore rely on TabChangeListener equality to avoid
            // stacking listeners.
            final TabChangeListener tabChangeListener = new TabChangeListener(tabListener);
            layout.addOnTabSelectedListener(tabChangeListener);
            this.actionButton.setOnClickListener(clearListener);
        }
        if ((0x38L & dirty) != 0L) {
            // Before a stub is inflated only its visibility is set. After inflation the matching
            // flag goes to its binding as variable 280 instead. The first and third stubs receive
            // no such flag once inflated.
            if (!this.firstView.isInflated()) {
                this.firstView.a.setVisibility(actionVisibility);
            }
            if (!this.secondView.isInflated()) {
                this.secondView.a.setVisibility(failVisibility);
            }
            if (this.secondView.isInflated()) {
                this.secondView.b.setVariable(280, isFail);
            }
            if (!this.thirdView.isInflated()) {
                this.thirdView.a.setVisibility(generalVisibility);
            }
            if (this.fourthView.isInflated()) {
                this.fourthView.b.setVariable(280, isLoop);
            }
            if (!this.fourthView.isInflated()) {
                this.fourthView.a.setVisibility(loopVisibility);
            }
            if (!this.fifthView.isInflated()) {
                this.fifthView.a.setVisibility(successVisibility);
            }
            if (this.fifthView.isInflated()) {
                this.fifthView.b.setVariable(280, isSuccess);
            }
            // Keeps the selected tab in step with the status, for example after the view model is
            // replaced.
            BindingUtils.selectTab(this.tabLayout, status);
        }
        if ((dirty & 0x2cL) != 0L && this.secondView.isInflated()) {
            this.secondView.b.setVariable(342, secondItem);
        }
        if ((dirty & 0x29L) != 0L && this.fourthView.isInflated()) {
            this.fourthView.b.setVariable(342, header);
        }
        if ((dirty & 0x2aL) != 0L && this.fifthView.isInflated()) {
            this.fifthView.b.setVariable(342, firstItem);
        }
        // Stub bindings are flushed on every pass, not only when bits are set here. A stub with no
        // binding yet is skipped.
        final ViewDataBinding firstBinding = this.firstView.b;
        if (firstBinding != null) {
            firstBinding.executePendingBindings();
        }
        final ViewDataBinding secondBinding = this.secondView.b;
        if (secondBinding != null) {
            secondBinding.executePendingBindings();
        }
        final ViewDataBinding thirdBinding = this.thirdView.b;
        if (thirdBinding != null) {
            thirdBinding.executePendingBindings();
        }
        final ViewDataBinding fourthBinding = this.fourthView.b;
        if (fourthBinding != null) {
            fourthBinding.executePendingBindings();
        }
        final ViewDataBinding fifthBinding = this.fifthView.b;
        if (fifthBinding != null) {
            fifthBinding.executePendingBindings();
        }
    }
    
    public static final class ClearClickListener implements View.OnClickListener
    {
        public EditorPresenter model;
        
        @Override
        public final void onClick(final View view) {
            this.model.setSuccessHandler(null);
        }
    }
    
    public static final class TabSelectionHandler implements IndexCallback
    {
        public EditorPresenter model;
        
        @Override
        public final void onIndexChanged(final int n) {
            final EditorPresenter model = this.model;
            // An index with no matching StepType yields null. That selection is ignored and the
            // status stays unchanged.
            final StepType type = StepType.from(n);
            if (null != type) {
                model.status = type;
                model.dispatchResult();
                // Dispatching 273 sets bit 0x10 on this binding (see K), which reruns the
                // visibilities and the tab selection.
                model.dispatchUpdate(273);
            }
        }
    }
}
