/*
 * Binds a refreshable list screen to a VideoPageAdapter item. The item's loader supplies the list
 * shown in headerView, and a reused ItemClickHandler pointing at the item is installed as its
 * click listener. The item sits in observable slot 0, so both setItem and the item's notifications
 * OR bits into dirtyFlags. executeBindings snapshots and clears the flags before applying the
 * matching updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.task.DataLoader;
import app.ui3.BindingUtils;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.EmptyStateView;
import pagination.VideoPageAdapter;
import app.photo.ClickableRecyclerView;

public final class RefreshBinding2 extends RefreshListBinding {
    public ItemClickHandler clickHandler;
    /**
     * Bit 1 means a new item, bit 2 a change of property 145 and bit 4 a full rebind. It is only
     * read and written inside synchronized(this).
     */
    public long dirtyFlags;

    public RefreshBinding2(DataBindingComponent bindingComponent, View root, CoordinatorLayout rootLayout,
            ProgressBar progressBar, EmptyStateView headerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, rootLayout, progressBar, headerView, refreshLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, and both masks in executeBindings include it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 342 is recognized. Other ids return false so the caller knows the variable
        // wasn't taken.
        if (342 == variableId) {
            this.setItem((VideoPageAdapter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(VideoPageAdapter item) {
        // Registers the item in slot 0 so its property notifications reach onFieldChange.
        this.updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(342);
        this.requestRebind();
    }

    private boolean onChangeItem(VideoPageAdapter item, int fieldId) {
        // Property 145 sets bit 2, which only mask 7 includes. It refreshes the list data without
        // rebinding the click handler.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 145:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeItem((VideoPageAdapter) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoPageAdapter item = this.mItem;
        ArrayList items = null;
        ItemClickHandler clickHandler = null;
        // Mask 7 covers any change. For example, flags 2 refresh the list only, while flags 1 or 4
        // also rebind the click handler under mask 5.
        if ((7L & dirtyFlags) != 0L) {
            if ((5L & dirtyFlags) != 0L && item != null) {
                ItemClickHandler existing = this.clickHandler;
                if (existing == null) {
                    existing = new ItemClickHandler();
                    this.clickHandler = existing;
                }
                clickHandler = existing;
                clickHandler.item = item;
            }
            if (item != null) {
                // The loader is cast to DataLoader to read its items. With no item, the list stays
                // null.
                items = ((DataLoader) item.loader).items;
            }
        }

        if ((7L & dirtyFlags) != 0L) {
            // BindingUtils receives null when no item is bound.
            BindingUtils.setAdapterData(this.headerView, items);
        }
        if ((5L & dirtyFlags) != 0L) {
            // With no item the listener is set to null, which removes click handling from the
            // list.
            this.headerView.onItemClickListener = clickHandler;
        }
    }

    /**
     * Handler object reused across binding passes. Only its item reference is swapped.
     */
    public static final class ItemClickHandler implements ClickableRecyclerView.OnItemClickListener {
        public VideoPageAdapter item;

        @Override
        public void onItemClick(View parent, View child, int position) {
            this.item.getClass();
        }
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // progress and coordinatorLayout are registered under indices 2 and 3 so they can be found
        // by id.
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
    }
}
