/*
 * Connects a MainPresenter to a layout with a floating action button, a coordinator layout and an
 * EmptyStateView, and turns item clicks on that view into dialog requests. bindModel and
 * setVariable store the presenter and set a dirty bit. executeBindings then reads and clears the
 * bits under the instance lock and gives the stateView a reusable ItemClickListener that points at
 * the presenter. That listener finds the clicked row in the presenter's items list and posts a
 * CaptureEvent to its dialogState LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.photo.ClickableRecyclerView;
import app.presenter.ItemViewModel;
import app.presenter.MainPresenter;
import app.event.CaptureEvent;
import app.ui.holder.ViewTag;
import com.obrimex.mobile.customview.EmptyStateView;

public final class FabLayoutBinding extends BaseFabBinding {
    /**
     * Maps one view id to slot 2 of the binding's view array, for a view that has no bound
     * expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public ItemClickListener mItemClickListener;
    /**
     * Bit 0x1 marks a new or changed presenter and bit 0x2 a full invalidation; executeBindings
     * masks with 0x3, so either bit rebinds the listener.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296551, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them in; this does no harm because
            // executeBindings treats both low bits alike.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered, by bindModel, so other slots are ignored; field id 0 means
        // the presenter as a whole changed.
        if (localFieldId != 0) {
            return false;
        }
        final MainPresenter presenter = (MainPresenter) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        // Variable id 342 is the model slot; any other id returns false so the caller knows the
        // value was not accepted.
        if (342 == variableId) {
            this.bindModel((MainPresenter) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindModel(final MainPresenter model) {
        // Registering under slot 0 sends the presenter's property notifications to onFieldChange.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(342);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainPresenter handler = this.model;
        final long modelFlags = dirtyFlags & 0x3L;
        ItemClickListener itemClickListener;
        if (modelFlags != 0L && handler != null) {
            itemClickListener = this.mItemClickListener;
            if (itemClickListener == null) {
                // One listener is created lazily and reused; only its item is repointed, so the
                // stateView keeps the same object across rebinds.
                itemClickListener = new ItemClickListener();
                this.mItemClickListener = itemClickListener;
            }
            itemClickListener.item = handler;
        }
        else {
            // With no presenter the stateView gets null, and clicks do nothing.
            itemClickListener = null;
        }
        if (modelFlags != 0L) {
            this.stateView.onItemClickListener = itemClickListener;
        }
    }

    public FabLayoutBinding(final DataBindingComponent bindingComponent, final View root,
            final FloatingActionButton fabButton, final CoordinatorLayout coordinatorLayout,
            final EmptyStateView stateView) {
        super(bindingComponent, root, fabButton, coordinatorLayout, stateView);
    }

    public static final class ItemClickListener implements ClickableRecyclerView.OnItemClickListener {
        public MainPresenter item;

        @Override
        public final void onItemClick(final View parent, final View view, final int position) {
            final MainPresenter handler = this.item;
            final androidx.lifecycle.LiveData items = handler.items;
            // The bounds check stops a stale position from indexing past the list; for example,
            // position 5 against a 5-item list is skipped.
            if (items.getValue() != null && position < ((List) items.getValue()).size()) {
                final ItemViewModel itemViewModel = (ItemViewModel) ((List) items.getValue()).get(position);
                final androidx.lifecycle.MutableLiveData dialogState = handler.dialogState;
                final CaptureEvent<ViewTag> captureEvent = new CaptureEvent<>();
                // The item's position is narrowed to int for the ViewTag.
                final int itemPosition = (int) itemViewModel.position;
                final String title = itemViewModel.title;
                captureEvent.content = new ViewTag(itemPosition, null, title);
                // LiveData.setValue notifies observers synchronously and must be called on the
                // main thread, where view clicks are delivered.
                dialogState.setValue(captureEvent);
            }
        }
    }
}
