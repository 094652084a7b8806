package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.EmptyStateView;

import java.util.ArrayList;

import app.event.CaptureEvent;
import app.list.ListEntry;
import app.photo.ClickableRecyclerView;
import app.task.DataLoader;
import app.ui.holder.ViewTag;
import app.ui3.BindingUtils;
import forumlist.DataRepository;

/**
 * The binding of layout/gqutshqvamomkh (fragment_refresh), the forum's thread list: the loader's
 * rows are shown on the list, rebound when the model reports its items (property 145) or itself
 * (0) changed; a tapped thread goes out through the model's liveData with its id and title.
 */
public class RefreshListBinding3 extends RefreshBinding4 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public ThreadClickListener threadClickListener;
    /** 0x1 model replaced, 0x2 its items, 0x4 full rebind. */
    public long mDirtyFlags = -1L;

    public RefreshListBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (EmptyStateView) bindings[1], (FloatingActionButton) bindings[2], (ProgressBar) bindings[3],
                (SwipeRefreshLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 342) {
            setState((DataRepository) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(DataRepository state) {
        updateRegistration(0, state);
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0 || fieldId == 145) {
            synchronized (this) {
                mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DataRepository state = mState;
        ThreadClickListener listener = null;
        if ((dirtyFlags & 0x5L) != 0L && state != null) {
            if (threadClickListener == null) {
                threadClickListener = new ThreadClickListener();
            }
            listener = threadClickListener;
            listener.state = state;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            BindingUtils.setAdapterData(emptyView, state != null ? ((DataLoader) state.loader).items : null);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            emptyView.onItemClickListener = listener;
        }
    }

    /** Posts the tapped thread (its id and title) to the forum's model; taps past the rows are ignored. */
    public static final class ThreadClickListener implements ClickableRecyclerView.OnItemClickListener {
        public DataRepository state;

        @Override
        public void onItemClick(View parent, View view, int position) {
            ArrayList items = ((DataLoader) state.loader).items;
            if (position < items.size()) {
                ListEntry entry = (ListEntry) items.get(position);
                CaptureEvent<ViewTag> event = new CaptureEvent<>();
                event.content = new ViewTag(entry.details.getId(), null, entry.details.getTitle());
                ((MutableLiveData<CaptureEvent<ViewTag>>) state.liveData).setValue(event);
            }
        }
    }
}
