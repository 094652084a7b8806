/*
 * Binds a PhotoPageAdapter model to the EmptyStateView list: a bind pass can push the items of the
 * model's DataLoader into the list and install a click callback that points at the model. Bit 1
 * comes from setModel or a change of field 0, bit 2 from field 145, and bit 4 from D(). t()
 * snapshots and clears these bits under the lock and updates only the parts whose mask is hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.photo.ClickableRecyclerView;
import app.task.DataLoader;
import app.ui3.BindingUtils;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.EmptyStateView;

import java.util.ArrayList;

import pagination.PhotoPageAdapter;

public final class RefreshBinding extends AbstractRefreshBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Created on first use and reused; only its v changes between passes.
     */
    public ListSelectionCallback listSelectionCallback;
    public long dirtyFlags;

    public static final class ListSelectionCallback implements ClickableRecyclerView.OnItemClickListener {
        public PhotoPageAdapter v;

        @Override
        public final void onItemClick(View view, View view2, int i) {
            this.v.getClass();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Maps swipe_refresh and list_view to slots 2 and 3 of a mapped view array.
        sparseIntArray.put(R.id.swipe_refresh, 2);
        viewIndexes.put(R.id.list_view, 3);
    }

    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoPageAdapter photoPageAdapter = this.model;
        ArrayList list = null;
        ListSelectionCallback callback;
        if ((flags & 7) != 0) {
            // 5 means bit 1 or bit 4, so the callback is rebuilt only for a new model or a full
            // rebind. A null model leaves the callback null, which clears the list's listener
            // below.
            if ((flags & 5) != 0 && photoPageAdapter != null) {
                callback = this.listSelectionCallback;
                if (callback == null) {
                    callback = new ListSelectionCallback();
                    this.listSelectionCallback = callback;
                }
                callback.v = photoPageAdapter;
            } else {
                callback = null;
            }
            // Any of the three bits reloads the data. The loader is cast to DataLoader, so a model
            // with any other loader type throws ClassCastException.
            if (photoPageAdapter != null) {
                list = ((DataLoader) photoPageAdapter.loader).items;
            }
        } else {
            callback = null;
        }
        if ((flags & 7) != 0) {
            // With a null model, list stays null and null is passed to setAdapterData.
            BindingUtils.setAdapterData(this.listView, list);
        }
        // Example: a field 145 change sets only bit 2, so 2 & 7 refreshes the data above, while 2
        // & 5 is 0 and the click listener is left as it was.
        if ((flags & 5) != 0) {
            this.listView.onItemClickListener = callback;
        }
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        M();
    }

    @Override
    public final boolean K(int index, int fieldId, Object obj) {
        // Only observable slot 0, the model, is handled; unknown field ids in onChangeModel return
        // false.
        if (index != 0) {
            return false;
        }
        return onChangeModel((PhotoPageAdapter) obj, fieldId);
    }

    private boolean onChangeModel(PhotoPageAdapter photoPageAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 145) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean T(int variableId, Object obj) {
        if (342 != variableId) {
            return false;
        }
        setModel((PhotoPageAdapter) obj);
        return true;
    }

    @Override
    public final void setModel(@Nullable PhotoPageAdapter photoPageAdapter) {
        W(0, photoPageAdapter);
        this.model = photoPageAdapter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        s(342);
        M();
    }

    public RefreshBinding(DataBindingComponent DataBindingComponent, View view, CoordinatorLayout coordinatorLayout, ProgressBar progressBar, EmptyStateView emptyStateView, SwipeRefreshLayout swipeRefreshLayout) {
        super(DataBindingComponent, view, coordinatorLayout, progressBar, emptyStateView, swipeRefreshLayout);
    }
}
