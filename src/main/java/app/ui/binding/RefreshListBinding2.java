/*
 * Abstract binding for a refreshable list screen. It holds the coordinator, progress bar,
 * empty-state view and swipe-refresh layout passed to the constructor, plus a FilterScreen model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.filter.FilterScreen;
import com.obrimex.mobile.customview.EmptyStateView;

import androidx.databinding.DataBindingComponent;
public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final ProgressBar progress;
    public final EmptyStateView customView;
    /**
     * Not final and not assigned in this class; setting it through setModel is left to subclasses.
     */
    public FilterScreen model;
    public final SwipeRefreshLayout refreshLayout;

    public abstract void setModel(FilterScreen filterScreen);

    public RefreshListBinding2(DataBindingComponent bindingComponent, View view, CoordinatorLayout coordinatorLayout, ProgressBar progressBar, EmptyStateView emptyStateView, SwipeRefreshLayout swipeRefreshLayout) {
        super(1, view, bindingComponent);
        this.coordinator = coordinatorLayout;
        this.progress = progressBar;
        this.customView = emptyStateView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
