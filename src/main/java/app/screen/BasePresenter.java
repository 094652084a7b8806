package app.screen;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.player.AutoOffPresenter;
import app.task.DataLoader;
import app.ui.holder.ViewTag;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The view model of a paged list screen (store, forum, changelog, filters): it owns the loader of
 * the list's pages, shows the loading state, and posts the row the user tapped. The loader calls
 * back here as each load starts, ends or changes the items.
 */
public abstract class BasePresenter extends BaseViewModel {
    /** The loader of the list's pages; the list binding reads its items. */
    public final DataLoader loader;
    /** The loader under the names its readers use. */
    public final DataLoader source, repository;
    /** An event each time a load ends, which stops the pull-to-refresh indicator. */
    public final MutableLiveData<CaptureEvent<Boolean>> loadingLiveData = new MutableLiveData<>();
    /** Whether the progress bar shows: true while a load runs. */
    public final MutableLiveData<CaptureEvent<Boolean>> resultLiveData = new MutableLiveData<>();
    /** A tapped row: its id and label. */
    public final MutableLiveData<CaptureEvent<ViewTag>> holder = new MutableLiveData<>();
    /** The tapped row under the names the screens observe it by. */
    public final MutableLiveData<CaptureEvent<ViewTag>> items, stateLiveData;

    public BasePresenter(AppConfig config, DataLoader loader) {
        super(config);
        this.loader = loader;
        this.source = loader;
        this.repository = loader;
        this.items = holder;
        this.stateLiveData = holder;
        loader.callback = this;
        // Each row the loader builds is handed here too (handleResult).
        loader.secondaryCallback = this;
    }

    /** A page or row the loader produced, handed to the screen's own presenter. */
    public abstract void handleResult(AutoOffPresenter item);

    public void startLoading() {
        loader.startLoad(false);
    }

    /** Stops the loads still running. */
    public void release() {
        Object jobs = loader.subscriptions.value;
        if (jobs instanceof Disposable) {
            ((Disposable) jobs).dispose();
        }
    }

    public final void onLoadStarted() {
        resultLiveData.setValue(new CaptureEvent<>(true));
    }

    public final void onLoadFinished() {
        resultLiveData.setValue(new CaptureEvent<>(false));
        loadingLiveData.setValue(CaptureEvent.create());
    }

    public final void onLoadFailed(Throwable error) {
        handleError(error);
    }

    /** A refresh asked for too soon after the last one: the indicator stops, nothing reloads. */
    public final void onRefreshThrottled() {
        loadingLiveData.setValue(CaptureEvent.create());
    }

    /** The loader's items changed: the list binding reads them again. */
    public final void onItemsChanged() {
        dispatchUpdates();
    }

    public final void onDataChanged() {
        dispatchUpdates();
    }

    @Override
    public void onCleared() {
        release();
        super.onCleared();
    }
}
