/*
 * Binds a ListPresenter to four image icons: two step icons that add or remove an item through the
 * presenter's cache, a reset icon that starts the cache, and a detail icon that forwards to a
 * retry handler. K turns each observed property change into a bit of mDirtyFlags, and t later
 * drains those bits and updates only the views tied to them. Bit 0x1 marks a new model, 0x2, 0x4
 * and 0x8 mark fields 120, 39 and 34, and 0x10 marks a full rebind. The nested listener classes
 * hold the current model and are reused across rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.capture.listener.PlaybackController;
import app.model3.ListPresenter;
import view.AccessibilityHelper;

public final class IconActionBinding extends EntryBinding {
    /**
     * Listeners are created lazily in t and kept here, so each rebind reuses the same object and
     * only replaces its model.
     */
    public IncrementListener incrementListener;
    public DetailListener detailListener;
    public DecrementListener decrementListener;
    public ResetListener resetListener;
    /**
     * Pending-update bits, read and written under the instance lock; any nonzero value means t has
     * work to do.
     */
    public long mDirtyFlags;
    public final AppCompatImageView primaryIcon;
    public final AppCompatImageView secondaryIcon;
    public final AppCompatImageView resetIcon;
    public final AppCompatImageView detailIcon;
    
    /**
     * mapBindings collects four views from the root array, which the private constructor casts by
     * index: primaryIcon, secondaryIcon, resetIcon, detailIcon.
     */
    public IconActionBinding(final DataBindingComponent dataBindingComponent, final View[] array) {
        this(dataBindingComponent, array, ViewDataBinding.mapBindings(dataBindingComponent, array, 4, null, null));
    }

    private IconActionBinding(final DataBindingComponent dataBindingComponent, final View[] array, Object[] mapBindings) {
        // The superclass gets 1 as the local field count, matching the single observed field that
        // K accepts as local field 0.
        super(1, array[0], dataBindingComponent);
        // -1 marks every bit dirty until D overwrites it with 0x10 at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.primaryIcon = (AppCompatImageView)mapBindings[0];
        this.primaryIcon.setTag((Object)null);
        this.secondaryIcon = (AppCompatImageView)mapBindings[1];
        this.secondaryIcon.setTag((Object)null);
        this.resetIcon = (AppCompatImageView)mapBindings[2];
        this.resetIcon.setTag((Object)null);
        this.detailIcon = (AppCompatImageView)mapBindings[3];
        this.detailIcon.setTag((Object)null);
        this.S(array);
        // With only 0x10 set and no model yet, the first t pass dims both step icons to 0.6, makes
        // them unclickable, hides the reset icon and sets the four descriptions.
        this.D();
    }
    
    @Override
    public final boolean C() {
        // Returns true while any dirty bit is pending; the read uses the same lock t uses to clear
        // the bits.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void D() {
        synchronized (this) {
            // Assigns rather than ORs, so pending partial bits are dropped; this is harmless
            // because 0x10 is in every mask t tests.
            this.mDirtyFlags = 16L;
        }
        this.M();
    }
    
    @Override
    public final boolean K(final int localFieldId, final int fieldId, final Object object) {
        // Only local field 0, the model, is observed; changes on any other local field are ignored
        // with false.
        if (localFieldId != 0) {
            return false;
        }
        final ListPresenter listPresenter = (ListPresenter)object;
        // Field id 0 is a whole-object change and sets 0x1 like a new model, so every
        // model-dependent view recomputes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 120) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        // Unknown field ids set no bit and return false.
        if (fieldId != 34) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }
    
    @Override
    public final boolean T(final int variableId, final Object variable) {
        // Only variable id 342 is handled, routed to setModel; any other id is rejected with
        // false.
        if (342 != variableId) {
            return false;
        }
        this.setModel((ListPresenter)variable);
        return true;
    }
    
    @Override
    public final void setModel(final ListPresenter listPresenter) {
        this.W(0, listPresenter);
        this.model = listPresenter;
        synchronized (this) {
            // Bit 0x1 is in every model-dependent mask, so a new model refreshes alpha,
            // clickability, visibility and listeners, but not the descriptions that sit under 0x10
            // alone.
            this.mDirtyFlags |= 0x1L;
        }
        this.s(342);
        this.M();
    }
    
    @Override
    public final void t() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change arriving while t runs
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ListPresenter model = this.model;
        float detailAlpha = 0.0f;
        ResetListener resetListener = null;
        IncrementListener incrementListener;
        DecrementListener decrementListener;
        float rowsAlpha;
        DetailListener detailListener;
        boolean hasRows;
        boolean running;
        int resetVisibility;
        int stepVisibility;
        // 0x1F is the union of all bits; when none is set, each local keeps a default that no
        // guarded setter below reads.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            // 0x13 is model, field 120 or full rebind, the inputs of hasRows. Example: only field
            // 120 changed gives flags 0x2, so this block runs while the detail and ready blocks
            // are skipped.
            final long rowsFlags = mDirtyFlags & 0x13L;
            if (rowsFlags != 0x0L) {
                if (model != null) {
                    incrementListener = this.incrementListener;
                    if (incrementListener == null) {
                        incrementListener = new IncrementListener();
                        this.incrementListener = incrementListener;
                    }
                    incrementListener.model = model;
                    hasRows = model.hasRows();
                    decrementListener = this.decrementListener;
                    if (decrementListener == null) {
                        decrementListener = new DecrementListener();
                        this.decrementListener = decrementListener;
                    }
                    decrementListener.model = model;
                }
                else {
                    incrementListener = null;
                    decrementListener = null;
                    hasRows = false;
                }
                if (rowsFlags != 0x0L) {
                    mDirtyFlags |= hasRows ? 4096L : 2048L;
                }
                // Without rows the step icons stay visible but dim to 0.6, and the setOnClick
                // calls below make them unclickable.
                if (hasRows) {
                    rowsAlpha = 1.0f;
                }
                else {
                    rowsAlpha = 0.6f;
                }
            }
            else {
                incrementListener = null;
                decrementListener = null;
                hasRows = false;
                rowsAlpha = 0.0f;
            }
            // 0x19 is model, field 34 or full rebind; running decides the detail icon's alpha and
            // clickability.
            final long detailFlags = mDirtyFlags & 0x19L;
            if (detailFlags != 0x0L) {
                if (model != null) {
                    detailListener = this.detailListener;
                    if (detailListener == null) {
                        detailListener = new DetailListener();
                        this.detailListener = detailListener;
                    }
                    detailListener.model = model;
                    running = model.cache.isRunning();
                }
                else {
                    detailListener = null;
                    running = false;
                }
                if (detailFlags != 0x0L) {
                    mDirtyFlags |= running ? 1024L : 512L;
                }
                if (running) {
                    detailAlpha = 1.0f;
                }
                else {
                    detailAlpha = 0.6f;
                }
            }
            else {
                detailListener = null;
                running = false;
            }
            // The reset listener depends only on the model; with a null model it stays null and
            // the later setOnClickListener call removes the handler.
            if ((mDirtyFlags & 0x11L) != 0x0L && model != null) {
                resetListener = this.resetListener;
                if (resetListener == null) {
                    resetListener = new ResetListener();
                    this.resetListener = resetListener;
                }
                resetListener.model = model;
            }
            // 0x15 is model, field 39 or full rebind. 0 is View.VISIBLE and 8 is View.GONE, so a
            // ready cache shows the reset icon and hides both step icons, and a cache that is not
            // ready does the reverse.
            final long readyFlags = mDirtyFlags & 0x15L;
            if (readyFlags != 0x0L) {
                boolean ready;
                if (model != null) {
                    ready = model.cache.isReady();
                }
                else {
                    ready = false;
                }
                if (readyFlags != 0x0L) {
                    mDirtyFlags |= ready ? 320L : 160L;
                }
                resetVisibility = ready ? 0 : 8;
                stepVisibility = ready ? 8 : 0;
            }
            else {
                stepVisibility = 0;
                resetVisibility = 0;
            }
        }
        else {
            incrementListener = null;
            resetListener = null;
            detailListener = null;
            detailAlpha = 0.0f;
            hasRows = false;
            stepVisibility = 0;
            resetVisibility = 0;
            running = false;
            decrementListener = null;
            rowsAlpha = 0.0f;
        }
        if ((mDirtyFlags & 0x13L) != 0x0L) {
            // View.setAlpha needs API 11, hence the build check; the click binding below runs
            // regardless.
            if (getBuildSdkInt() >= 11) {
                this.primaryIcon.setAlpha(rowsAlpha);
                this.secondaryIcon.setAlpha(rowsAlpha);
            }
            // setOnClick attaches the listener and sets clickable to hasRows; when the model is
            // null the listener is null and the icon is left without a handler.
            ViewBindingAdapter.setOnClick(this.primaryIcon, incrementListener, hasRows);
            ViewBindingAdapter.setOnClick(this.secondaryIcon, decrementListener, hasRows);
        }
        // The descriptions do not depend on the model, so they are applied only on a full rebind.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            final AppCompatImageView primaryIcon = this.primaryIcon;
            AccessibilityHelper.setDescription(primaryIcon, 2131953363, (View)primaryIcon);
            final AppCompatImageView secondaryIcon = this.secondaryIcon;
            AccessibilityHelper.setDescription(secondaryIcon, 2131953364, (View)secondaryIcon);
            final AppCompatImageView resetIcon = this.resetIcon;
            AccessibilityHelper.setDescription(resetIcon, 2131953394, (View)resetIcon);
            final AppCompatImageView detailIcon = this.detailIcon;
            AccessibilityHelper.setDescription(detailIcon, 2131953373, (View)detailIcon);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            this.primaryIcon.setVisibility(stepVisibility);
            this.secondaryIcon.setVisibility(stepVisibility);
            this.resetIcon.setVisibility(resetVisibility);
        }
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            this.resetIcon.setOnClickListener(resetListener);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            if (getBuildSdkInt() >= 11) {
                this.detailIcon.setAlpha(detailAlpha);
            }
            // The detail icon is clickable only while the cache reports running.
            ViewBindingAdapter.setOnClick(this.detailIcon, detailListener, running);
        }
    }
    
    /**
     * Rechecks hasRows at click time, so a click after the rows are gone changes nothing;
     * otherwise it removes an item, clears selection, refreshes state and notifies item changes,
     * in that order.
     */
    public static final class DecrementListener implements View.OnClickListener
    {
        public ListPresenter model;
        
        @Override
        public final void onClick(final View view) {
            final ListPresenter model = this.model;
            if (model.hasRows()) {
                model.cache.removeItem(model.rows);
                model.clearSelection();
                model.refreshState();
                model.notifyItemsChanged();
            }
        }
    }
    
    /**
     * Passes the clicked view straight to onRetryClick on the current model.
     */
    public static final class DetailListener implements View.OnClickListener
    {
        public ListPresenter model;
        
        @Override
        public final void onClick(final View view) {
            this.model.onRetryClick(view);
        }
    }
    
    /**
     * Same steps as the decrement listener with addItem in place of removeItem, and without a
     * notifyItemsChanged call.
     */
    public static final class IncrementListener implements View.OnClickListener
    {
        public ListPresenter model;
        
        @Override
        public final void onClick(final View view) {
            final ListPresenter model = this.model;
            if (model.hasRows()) {
                model.cache.addItem(model.rows);
                model.clearSelection();
                model.refreshState();
            }
        }
    }
    
    /**
     * Starts the cache only when it is ready, the same state in which t shows this icon, then
     * refreshes state and notifies item changes.
     */
    public static final class ResetListener implements View.OnClickListener
    {
        public ListPresenter model;
        
        @Override
        public final void onClick(final View view) {
            final ListPresenter model = this.model;
            final PlaybackController cache = model.cache;
            if (cache.isReady()) {
                cache.start();
                model.refreshState();
                model.notifyItemsChanged();
            }
        }
    }
}
