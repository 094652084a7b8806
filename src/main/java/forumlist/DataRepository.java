package forumlist;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.event.CaptureEvent;
import app.player.AutoOffPresenter;
import app.screen.BasePresenter;
import app.task.DataLoader;
import app.ui.holder.ViewTag;

/**
 * The forum's thread list: the loader holds one row a thread; a tapped row (its id and title)
 * goes out through {@code liveData}, which opens the thread.
 */
public final class DataRepository extends BasePresenter {
    /** The tapped row, under the name the forum screen observes it by. */
    public final MutableLiveData<CaptureEvent<ViewTag>> liveData;

    public DataRepository(AppConfig config, DataLoader loader) {
        super(config, loader);
        this.liveData = holder;
    }

    /** The first visit loads the first page; coming back keeps what was loaded. */
    @Override
    public final void markActive() {
        super.markActive();
        if (loader.items.isEmpty()) {
            startLoading();
        }
    }

    /** The thread rows need nothing from the list. */
    @Override
    public final void handleResult(AutoOffPresenter item) {
    }
}
