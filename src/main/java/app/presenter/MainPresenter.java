package app.presenter;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.scheduler.AndroidSchedulers;
import app.api.LoadListener;
import app.base2.BaseViewModel;
import app.billing.ui.BitFlags;
import app.capture.listener.NetworkMonitor;
import app.capture.listener.Startable;
import app.data.DeviceInfo;
import app.event.CaptureEvent;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.nodes.NodeContext;
import app.ui.holder.ViewTag;
import data.repository.ItemRepository;
import app.config.AppConfig;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The macro list's view model: the stored macros as rows, the row that was tapped, the deletion
 * of the selected rows and the refresh of the app's state from the server.
 */
public final class MainPresenter extends BaseViewModel {
    public final ItemRepository repository;
    public final NodeContext nodeContext;
    public final ResourceStorage storage;
    public final NetworkMonitor appState;
    public final LoadListener loadListener;
    public final Startable starter;
    public final DeviceInfo deviceInfo;
    /** Slot 0 spaces the state refreshes. */
    public final BitFlags limiter = new BitFlags(1, false);
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The rows, one per stored macro, in the repository's order. */
    public final MutableLiveData<List<ItemViewModel>> items = new MutableLiveData<>();
    /** A tapped row: its macro's id and name, for the edit screen. */
    public final MutableLiveData<CaptureEvent<ViewTag>> dialogState = new MutableLiveData<>();
    /** True while a state refresh runs. */
    public boolean busy;

    public MainPresenter(ItemRepository repository, NodeContext nodeContext, ResourceStorage storage, AppConfig config,
            NetworkMonitor appState, LoadListener loadListener, Startable starter, DeviceInfo deviceInfo) {
        super(config);
        this.repository = repository;
        this.nodeContext = nodeContext;
        this.storage = storage;
        this.appState = appState;
        this.loadListener = loadListener;
        this.starter = starter;
        this.deviceInfo = deviceInfo;
        // The list follows the table: every change to the stored macros sends a new list.
        disposables.add(repository.observeItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMacros, this::handleError));
    }

    public final void showMacros(List<MacroRecord> records) {
        List<ItemViewModel> rows = new ArrayList<>();
        for (MacroRecord record : records) {
            rows.add(new ItemViewModel(record));
        }
        items.setValue(rows);
    }

    /** Whether the row's macro is still stored: its table row, looked up by the row's id. */
    public final boolean isStored(ItemViewModel item) {
        return repository.getById(item.macro.getId()) != null;
    }

    /** Deletes the row's macro: its table row, then its folder. */
    public final Completable delete(ItemViewModel item) {
        return Completable.fromAction(() -> {
            MacroRecord macro = item.macro;
            // The repository's save runs the DAO's delete-by-id statement.
            repository.save(macro);
            if (macro.getRelativePath() != null && !macro.getRelativePath().isEmpty()) {
                File folder = storage.getFolder(macro.getRelativePath());
                storage.fileStore.deleteRecursively(folder);
            }
        });
    }

    /** A refresh starts: the list shows it until it ends. */
    public final void reset() {
        busy = true;
        dispatchUpdate(0);
    }

    public final void finish() {
        busy = false;
        dispatchUpdate(0);
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
