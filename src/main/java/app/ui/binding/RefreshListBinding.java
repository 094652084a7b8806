/*
 * Abstract binding base for a refreshable list screen. It holds the coordinator root, the progress
 * bar, the EmptyStateView that shows the list and the swipe-refresh layout, plus a
 * VideoPageAdapter item variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrimex.mobile.customview.EmptyStateView;

import pagination.VideoPageAdapter;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final ProgressBar progressBar;
    public final EmptyStateView headerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Read by RefreshBinding2.executeBindings, and assigned by its setItem.
     */
    public VideoPageAdapter mItem;

    public RefreshListBinding(DataBindingComponent data, View root, CoordinatorLayout rootLayout,
            ProgressBar progressBar, EmptyStateView headerView, SwipeRefreshLayout refreshLayout) {
        // Reserves one observable slot, which RefreshBinding2 uses to observe the item.
        super(data, root, 1);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.headerView = headerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setItem(VideoPageAdapter item);
}
