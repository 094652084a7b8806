/*
 * Abstract binding holding a coordinator layout, a progress bar, an empty-state view and a
 * swipe-to-refresh layout as final fields set once in the constructor. Its refreshModel is
 * assigned through setRefreshModel, which subclasses implement, and the superclass receives 1 as
 * the local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ServiceImpl;
import com.obrimex.mobile.customview.EmptyStateView;

public abstract class RefreshBinding3 extends ViewDataBinding
{
    public final CoordinatorLayout coordinator;
    public final ProgressBar progressBar;
    public final EmptyStateView progressView;
    public ServiceImpl refreshModel;
    public final SwipeRefreshLayout swipeRefresh;
    
    public RefreshBinding3(final DataBindingComponent dataBindingComponent, final View view, final CoordinatorLayout coordinator, final ProgressBar progressBar, final EmptyStateView progressView, final SwipeRefreshLayout swipeRefresh) {
        super(1, view, dataBindingComponent);
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.swipeRefresh = swipeRefresh;
    }
    
    public abstract void setRefreshModel(final ServiceImpl refreshModel);
}
