/*
 * Loads the next page of a paged list when the user scrolls to its end. After each scroll it
 * checks whether the last item is fully visible. If the loader is idle and finished, it either
 * refreshes the loader when it is not refreshing or its data is stale, or it marks the loader
 * busy, posts a loading event and starts an asynchronous fetch. Each fetch is kept in a cancelable
 * job so it can later be disposed together with the others.
 */
package app.macro.ui;

import app.attributes.FlowUtils;
import app.core.ActionDispatcher;
import app.screen.BasePresenter;
import app.task.DataLoader;
import app.task.FetchTask;
import app.task.ResultConsumer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.CacheClock;
import app.event.CaptureEvent;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Its source must be a DataLoader, because the cast on scroll assumes it.
     */
    public final BasePresenter viewModel;

    public PaginationScrollListener(BasePresenter basePresenter) {
        this.viewModel = basePresenter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A list without a layout manager gives nothing to measure, so the scroll is ignored.
        if (linearLayoutManager == null) {
            return;
        }
        // With 20 items, a fully visible last item at position 19 meets 19 >= 19. With an empty
        // list, findLastCompletelyVisibleItemPosition returns -1, so -1 >= -1 also passes.
        int itemCount = linearLayoutManager.getItemCount();
        // load the next page once the last item is fully visible
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= itemCount - 1) {
            DataLoader dataLoader = (DataLoader) this.viewModel.source;
            // A loader that is busy, or has not finished, blocks a second fetch while scrolling
            // continues.
            if (dataLoader.busy || !dataLoader.isDone()) {
                return;
            }
            // If the loader is not refreshing, or more than 3713000 ms have passed since its
            // timestamp, it is refreshed from scratch instead of paging.
            if (!dataLoader.refreshing || System.currentTimeMillis() - dataLoader.timestamp > 3713000L) {
                dataLoader.refresh(false);
                return;
            }
            dataLoader.incrementCount();
            // busy is set before the fetch starts, so further scroll events return early until the
            // loader clears it.
            dataLoader.busy = true;
            ((androidx.lifecycle.MutableLiveData) dataLoader.callback.resultLiveData).setValue(CaptureEvent.create());
            // FetchTask does the work, ResultConsumer gets the result, and ActionDispatcher type 3
            // handles the error path on the same loader.
            app.rx.CallbackConsumerObserver disposable = FlowUtils.runAsync(new FetchTask(0, dataLoader), new ResultConsumer(dataLoader, 1), new ActionDispatcher(3, dataLoader));
            CacheClock cacheClock = dataLoader.subscriptions;
            // The job is created on first use and then reused, so every fetch is added to the same
            // set of disposables.
            if (((app.job.CancelableJob) cacheClock.value) == null) {
                cacheClock.value = new app.job.CancelableJob();
            }
            ((app.job.CancelableJob) cacheClock.value).add(disposable);
        }
    }
}
