/*
 * Declares the views of a refreshable list screen (coordinator root, progress bar, swipe-refresh
 * container and an EmptyStateView list) plus a nullable PhotoPageAdapter model. RefreshBinding
 * implements setModel and feeds the model's loaded items and a click callback to listView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrimex.mobile.customview.EmptyStateView;

import pagination.PhotoPageAdapter;

public abstract class AbstractRefreshBinding extends ViewDataBinding {
    @NonNull
    public final EmptyStateView listView;
    /**
     * Public and mutable. The subclass setter writes it before flagging a rebind, and its bind
     * pass reads it once per pass, treating null as no items and no click callback.
     */
    @Nullable
    public PhotoPageAdapter model;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public abstract void setModel(@Nullable PhotoPageAdapter photoPageAdapter);

    public AbstractRefreshBinding(DataBindingComponent DataBindingComponent, View view, CoordinatorLayout root2, ProgressBar progress2, EmptyStateView listView2, SwipeRefreshLayout swipeRefresh2) {
        super(1, view, DataBindingComponent);
        this.root = root2;
        this.progress = progress2;
        this.listView = listView2;
        this.swipeRefresh = swipeRefresh2;
    }
}
