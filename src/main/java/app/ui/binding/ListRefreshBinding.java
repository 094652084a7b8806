/*
 * Binds a ServiceImpl to a refreshable list. It feeds the loader's items into the list view and
 * sends item taps back into the model. setRefreshModel stores the model and sets bit 1, K turns
 * model field 0 or 145 into bit 1 or 2, and D sets bit 4. t() takes the bits, rebuilds the adapter
 * data on any of them, and rewires the tap handler only for a new model or a full refresh. A tap
 * selects the tapped item's note and emits a CaptureEvent through the model's events.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrimex.mobile.customview.EmptyStateView;

import app.data.model.Note;
import app.event.CaptureEvent;
import app.photo.ClickableRecyclerView;
import app.items.Item;
import app.service.ServiceImpl;
import app.task.DataLoader;
import app.ui.holder.ViewTag;
import app.ui3.BindingUtils;

import java.util.ArrayList;

public final class ListRefreshBinding extends RefreshBinding3 {
    public static final SparseIntArray viewIds;
    public ItemClickHandler itemClickListener;
    public long dirtyFlags;

    static {
        // Filled once at class load, with two resource ids mapped to 2 and 3.
        viewIds = new SparseIntArray();
        viewIds.put(2131296916, 2);
        viewIds.put(2131296913, 3);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
        if (this.dirtyFlags != 0L) {
            return true;
        } else {
        return false;
        }
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.M();
    }

    @Override()
    public final boolean K(final int localfieldId, final int fieldId, final Object obj) {
        switch(localfieldId) {
            case 0 : {
                return onChangeRefreshModel(((ServiceImpl)obj), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeRefreshModel(final ServiceImpl refreshModel, final int fieldId) {
        final int localField = fieldId;
        if (localField == 0) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 1);
            }
            return true;
        }
        else if (localField == 145) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 2);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean T(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 342 is handled. Any other id returns false.
        if (342 == variableId) {
            setRefreshModel(((ServiceImpl)variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRefreshModel(final ServiceImpl refreshModel) {
        W(0, refreshModel);
        this.refreshModel = refreshModel;
        synchronized (this) {
            this.dirtyFlags = (dirtyFlags | 1);
        }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        ItemClickHandler clickHandler = null;
        ArrayList loaderRefreshModelItems = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceImpl refreshModel = this.refreshModel;
        if ((dirtyFlags & 7L) != 0) {
            // Mask 5 (bits 4 and 1): a field 145 change (bit 2) refreshes the data but keeps the
            // current handler.
            if (((dirtyFlags & 5L) != 0) && (refreshModel != null)) {
                clickHandler = itemClickListener;
                if (clickHandler == null) {
                    clickHandler = new ItemClickHandler();
                    itemClickListener = clickHandler;
                }
                clickHandler.value = refreshModel;
            }
            // model.loader must be a DataLoader or the cast throws. A null model gives null items.
            loaderRefreshModelItems = (refreshModel != null) ? ((DataLoader) refreshModel.loader).items : null;
        }
        if ((dirtyFlags & 7L) != 0) {
            BindingUtils.setAdapterData(this.progressView, loaderRefreshModelItems);
        }
        if ((dirtyFlags & 5L) != 0) {
            // Assigned straight to the list view's field, so a null model leaves no tap handler.
            this.progressView.onItemClickListener = clickHandler;
        }
    }

    public ListRefreshBinding(final DataBindingComponent bindingComponent, final View root, final CoordinatorLayout coordinatorLayout, final ProgressBar progressBar, final EmptyStateView emptyStateView, final SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, coordinatorLayout, progressBar, emptyStateView, swipeRefreshLayout);
    }

    public static final class ItemClickHandler implements ClickableRecyclerView.OnItemClickListener {
        public ServiceImpl value;

        @Override
        public final void onItemClick(final View parent, final View view, final int i) {
            ServiceImpl model = this.value;
            DataLoader loader = (DataLoader) model.loader;
            // Positions at or past the item count are ignored. For example, index 5 in a 5-item
            // list does nothing.
            if (i < loader.items.size()) {
                // Each entry must be an Item. Its note becomes the model's selected note before
                // the event is sent, so observers see the new selection.
                Note note = ((Item) loader.items.get(i)).note;
                model.selection.note = note;
                androidx.lifecycle.MutableLiveData events = (androidx.lifecycle.MutableLiveData) model.events;
                CaptureEvent event = new CaptureEvent<>();
                event.content = new ViewTag(0, view, "");
                // setValue is LiveData's main-thread call, so this relies on the tap arriving on
                // the UI thread. The event carries a ViewTag holding the tapped view.
                events.setValue(event);
            }
        }
    }
}
