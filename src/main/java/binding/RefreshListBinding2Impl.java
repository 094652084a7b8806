package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.filter.FilterScreen;
import app.task.DataLoader;
import app.ui.binding.RefreshListBinding2;
import app.ui3.BindingUtils;

import com.obrimex.mobile.customview.EmptyStateView;

/**
 * The binding of layout/ijwnsimjsmciliytchyrej, the plain refreshable list of a FilterScreen (the
 * same list as ChipFilterBinding's, without its filter chip): the screen's loaded items are shown
 * on the list, and rebound when the model reports its items (property 145) or itself (0) changed.
 */
public class RefreshListBinding2Impl extends RefreshListBinding2 {
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public RefreshListBinding2Impl(DataBindingComponent bindingComponent, View root, CoordinatorLayout coordinatorLayout,
                                   ProgressBar progressBar, EmptyStateView listView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, coordinatorLayout, progressBar, listView, refreshLayout);
    }

    @Override
    public void setModel(FilterScreen model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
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
            setModel((FilterScreen) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 145) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        FilterScreen viewModel = model;
        if ((dirtyFlags & 0x7L) != 0L) {
            BindingUtils.setAdapterData(customView, viewModel != null ? ((DataLoader) viewModel.source).items : null);
        }
    }
}
