package scanner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Search screen state: the query text that a background step updates (PendingTask kind 6).
 */
public final class SearchViewModel extends ViewModel {
    public final Query query = new Query();

    /** The current query; it is set from a worker thread, so the value is posted. */
    public static final class Query extends MutableLiveData<String> {
        public void update(String text) {
            postValue(text);
        }
    }
}
