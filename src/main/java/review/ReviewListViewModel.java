package review;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.api.ApiClientFactory;
import app.attributes.FlowUtils;
import app.editor.PendingTask;
import app.error.ErrorCallback;
import app.fileutil.ResourceStorage;
import app.rx.CallbackCompletableObserver;
import persisted.ReviewState;

/**
 * The review list: the rows' values are kept in a state that is saved to disk off the main thread
 * (PendingTask kind 11) whenever the rows change.
 */
public final class ReviewListViewModel extends ViewModel {
    public final Object lock = new Object();
    public final ReviewState state = new ReviewState();
    public final ResourceStorage storage;

    public ReviewListViewModel(ResourceStorage storage) {
        this.storage = storage;
    }

    public final CallbackCompletableObserver save(List<ReviewItemViewModel> items) {
        return FlowUtils.subscribeAndObserve(new PendingTask(this, items), new ApiClientFactory(), new ErrorCallback(7));
    }
}
