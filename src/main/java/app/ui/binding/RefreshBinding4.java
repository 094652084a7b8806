package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.EmptyStateView;

import forumlist.DataRepository;

/**
 * The forum list: the thread list (with its empty state), the new-thread button, the progress bar
 * and the pull-to-refresh layout, bound to the forum's model. Subclasses supply setState.
 */
public abstract class RefreshBinding4 extends ViewDataBinding {
    public DataRepository mState;
    public final EmptyStateView emptyView;
    public final FloatingActionButton fab;
    public final ProgressBar progress;
    public final SwipeRefreshLayout swipeRefresh;

    public RefreshBinding4(DataBindingComponent component, View root, EmptyStateView emptyView, FloatingActionButton fab,
                           ProgressBar progress, SwipeRefreshLayout swipeRefresh) {
        super(1, root, component);
        this.emptyView = emptyView;
        this.fab = fab;
        this.progress = progress;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setState(DataRepository state);
}
