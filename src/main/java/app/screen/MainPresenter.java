package app.screen;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.api.AccountManager;
import app.api.ItemRepository;
import app.api.LoadListener;
import app.api.LoaderCallbacks;
import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.data.CacheState;
import app.data.model.VersionRecord;
import app.event.CaptureEvent;
import app.model.DialogState;
import app.prefs.AppPrefs;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The cloud backup screen: the backed-up versions of the account's macros, a backup of a stored
 * macro, and a restore by its code ({@code query}). The server calls run through {@code store}.
 */
public final class MainPresenter extends BaseViewModel {
    public final ItemRepository store;
    public final LoaderCallbacks loaderCallbacks;
    public final LoadListener loadListener;
    public final AccountManager accountManager;
    public final CacheState cacheState;
    public final AppPrefs prefs;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Spaces the server calls of a refresh apart. */
    public final DialogState dialogState = new DialogState();
    /** The backed-up versions, as the last refresh read them. */
    public List<VersionRecord> versions = new ArrayList<>();
    /** The code of the backup to restore, as typed. */
    public String query = "";
    /** True while a server call runs. */
    public boolean loading;

    /** The backed-up version the screen works on; none once a backup is done. */
    public VersionRecord currentItem;
    /** Asks the screen to open the choice of stored macros to back up. */
    public final MutableLiveData<CaptureEvent<Boolean>> loadingLiveData = new MutableLiveData<>();

    public MainPresenter(AppConfig config, ItemRepository store, LoaderCallbacks loaderCallbacks, LoadListener loadListener,
            AccountManager accountManager, CacheState cacheState, AppPrefs prefs) {
        super(config);
        this.store = store;
        this.loaderCallbacks = loaderCallbacks;
        this.loadListener = loadListener;
        this.accountManager = accountManager;
        this.cacheState = cacheState;
        this.prefs = prefs;
    }

    public final void beginLoading() {
        loading = true;
        dispatchUpdate(218);
    }

    public final void endLoading() {
        loading = false;
        dispatchUpdate(218);
    }

    /** A failed job's end (the shared failure handler, ActionDispatcher 6, calls it): this screen is busy while loading. */
    @Override
    public final void pause() {
        super.pause();
        endLoading();
    }

    /** Reads the backed-up versions again; a signed-out account reads none. */
    public final void refresh(boolean force) {
        if (loading || (!force && !versions.isEmpty())) {
            return;
        }
        beginLoading();
        disposables.add(io.reactivex.rxjava3.core.Single.fromCallable(store::getAllItems)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    versions = list;
                    endLoading();
                    dispatchUpdates();
                }, error -> {
                    endLoading();
                    handleError(error);
                }));
    }

    /** Reads the backed-up versions again, whatever was read before. */
    public final void refreshView() {
        refresh(true);
    }

    /** Opens the choice of stored macros; the picked one is backed up. */
    public final void pickMacro() {
        loadingLiveData.setValue(CaptureEvent.create());
    }

    /** Stops the server calls still running. */
    public final void cancelPending() {
        disposables.clear();
        loading = false;
    }

    /**
     * Checks a server answer on the worker thread that received it: any code but 0 fails the call,
     * so its error reaches the screen.
     */
    public final void handleEvent(int code, int id) {
        if (code != 0) {
            throw new IllegalStateException("The server refused the backup call " + id + " with code " + code);
        }
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
