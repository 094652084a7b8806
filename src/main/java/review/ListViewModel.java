package review;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.event.CaptureEvent;
import app.player.AutoOffPresenter;
import app.screen.BasePresenter;
import app.task.DataLoader;

/**
 * The view model of the user's uploaded macros: the loader holds one {@link ReviewItemViewModel}
 * a macro; a tapped row goes out through {@code holder}, a review message through
 * {@code messageLiveData} and a request for the store page through {@code detailEvent}.
 */
public final class ListViewModel extends BasePresenter {
    /** A message to show, in markdown: the reviewer's reason or the status text. */
    public final MutableLiveData<CaptureEvent<String>> messageLiveData = new MutableLiveData<>();
    /** The store id of the macro whose store page is asked for. */
    public final MutableLiveData<CaptureEvent<Integer>> detailEvent = new MutableLiveData<>();

    public ListViewModel(AppConfig config, DataLoader loader) {
        super(config, loader);
    }

    /** Each row the loader produces reports its clicks and messages here. */
    @Override
    public final void handleResult(AutoOffPresenter item) {
        ((ReviewItemViewModel) item).host = this;
    }

    public final void showMessage(String text) {
        messageLiveData.setValue(new CaptureEvent<>(text));
    }
}
