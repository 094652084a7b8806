package forumlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.config.AppConfig;
import app.data.model.ThreadEdit;
import app.event.CaptureEvent;
import app.event.ResultEvent;
import app.list.ListEntry;
import app.logging.Logger2;
import app.player.AutoOffPresenter;
import app.screen.BasePresenter;
import app.task.DataLoader;
import app.ui.holder.ViewTag;

/**
 * The forum's thread list: the loader holds one row a thread; a tapped row (its id and title)
 * goes out through {@code liveData}, which opens the thread. The thread edits the other screens post
 * to the event router (the thread form's saved thread, the thread screen's) reach the list: an
 * edited row takes the new title and tag, a new thread or any other edit reloads the list.
 */
public final class DataRepository extends BasePresenter {
    /** The tapped row, under the name the forum screen observes it by. */
    public final MutableLiveData<CaptureEvent<ViewTag>> liveData;

    public final Logger2 events;
    /** The event the router held when the list was made, which is no news to it. */
    public final ResultEvent before;
    public final Observer<ResultEvent> editObserver = this::onThreadEdited;

    public DataRepository(AppConfig config, DataLoader loader, Logger2 events) {
        super(config, loader);
        this.liveData = holder;
        this.events = events;
        this.before = events.eventBus.getValue();
        events.eventBus.observeForever(editObserver);
    }

    public final void onThreadEdited(ResultEvent event) {
        if (event == before || !(event.value instanceof ThreadEdit)) {
            return;
        }
        ThreadEdit edit = (ThreadEdit) event.value;
        for (Object item : loader.items) {
            if (((ListEntry) item).details.getId() == edit.getId()) {
                ((ListEntry) item).details.updateFrom(edit);
                onDataChanged();
                return;
            }
        }
        loader.refresh(true);
    }

    @Override
    public final void onCleared() {
        events.eventBus.removeObserver(editObserver);
        super.onCleared();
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
