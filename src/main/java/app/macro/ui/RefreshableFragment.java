/*
 * Provides one helper for fragments with a paged, refreshable list. It connects a presenter to a
 * swipe-refresh layout, a progress bar and a list view. A swipe triggers the presenter, and its
 * loading and result LiveData drive the refresh indicator and the progress bar. A pagination
 * listener on the list loads further pages.
 */
package app.macro.ui;

import app.core.ActionDispatcher;
import app.screen.BasePresenter;

import com.obrimex.mobile.customview.EmptyStateView;

import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

public abstract class RefreshableFragment extends BaseNavFragment {
    public final void bindRefreshLayout(BasePresenter basePresenter, SwipeRefreshLayout swipeRefreshLayout, EmptyStateView emptyStateView, ProgressBar progressBar) {
        // A null presenter fails here, before any view is wired.
        Objects.requireNonNull(basePresenter);
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher(9, basePresenter));
        // getViewLifecycleOwner is used, so call this only while the fragment's view exists,
        // typically from onViewCreated; the observers then end with the view.
        basePresenter.loadingLiveData.observe(getViewLifecycleOwner(), new FragmentResultObserver(1, swipeRefreshLayout));
        ((androidx.lifecycle.MutableLiveData) basePresenter.resultLiveData).observe(getViewLifecycleOwner(), new ResultObserver(1, progressBar));
        emptyStateView.addOnScrollListener(new PaginationScrollListener(basePresenter));
    }
}
