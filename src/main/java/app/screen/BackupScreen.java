package app.screen;

import android.util.SparseArray;
import android.util.SparseLongArray;

import androidx.lifecycle.MutableLiveData;

import app.api.ItemRepository;
import app.attributes.FlowUtils;
import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.data.Slot;
import app.data.model.BackupEntry;
import app.data.model.BackupResponse;
import app.event.CaptureEvent;
import app.loader.ImageLoadTask;
import app.model4.MacroRecord;
import app.prefs.AppPrefs;
import app.task.TaskDispatcher;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The account's cloud backup slots: which backup fills each slot, a backup of a stored macro into
 * a slot, and the deletion of a slot's backup. The server calls run through {@code store}.
 */
public final class BackupScreen extends BaseViewModel {
    public final ItemRepository store;
    public final AppPrefs prefs;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Slot 0: when the slots were last read, in elapsed real time. */
    public final SparseLongArray loadTimes = new SparseLongArray();
    /** The backups by slot, as the last read answered. */
    public final SparseArray<BackupEntry> backupSlots = new SparseArray<>();
    public BackupResponse backupResponse;
    /** True once the slots were read at least once. */
    public boolean loaded;
    /** True while a server call runs (property 218). */
    public boolean loading;
    /** The slot the next picked macro is backed up into. */
    public int selection = -1;
    /** A slot whose row must be bound again: its index, or -1 for every row. */
    public final MutableLiveData<CaptureEvent<Integer>> dataLiveData = new MutableLiveData<>();

    public BackupScreen(AppConfig config, ItemRepository store, AppPrefs prefs) {
        super(config);
        this.store = store;
        this.prefs = prefs;
    }

    /** Reads the slots from the server; TaskDispatcher files the answer. */
    public final void load() {
        if (loading) {
            return;
        }
        beginLoading();
        disposables.add(FlowUtils.runAsync(new ImageLoadTask(4, this), new TaskDispatcher(26, this), this::onFailed));
    }

    /** The backup with this id, or null when no slot holds it. */
    public final BackupEntry getEntry(int id) {
        for (int i = 0; i < backupSlots.size(); i++) {
            BackupEntry entry = backupSlots.valueAt(i);
            if (entry != null && entry.getId() == id) {
                return entry;
            }
        }
        return null;
    }

    /** Backs the stored macro up into the selected slot, then reads the slots again. */
    public final void upload(MacroRecord record) {
        int slot = selection;
        if (loading || slot < 0 || record == null) {
            return;
        }
        beginLoading();
        disposables.add(FlowUtils.runAsync(() -> {
            Slot answer = store.loadItemAt(slot, record);
            if (answer == null) {
                throw new IllegalStateException("No answer to the backup of slot " + slot);
            }
            handleEvent(answer.code, slot);
            return answer;
        }, answer -> afterChange(), this::onFailed));
    }

    /** Deletes the backup of a slot, then reads the slots again. */
    public final void delete(int slot) {
        if (loading) {
            return;
        }
        beginLoading();
        disposables.add(FlowUtils.runAsync(() -> {
            store.removeAt(slot);
            return slot;
        }, removed -> afterChange(), this::onFailed));
    }

    public final void afterChange() {
        loading = false;
        load();
    }

    /** Checks a server answer on its worker thread: any code but 0 fails the call. */
    public final void handleEvent(int code, int slot) {
        if (code != 0) {
            throw new IllegalStateException("The server refused the backup call for slot " + slot + " with code " + code);
        }
    }

    public final void beginLoading() {
        loading = true;
        dispatchUpdate(218);
    }

    /** The slots were filed: every row is bound again. */
    public final void notifyViews() {
        dataLiveData.setValue(new CaptureEvent<>(-1));
    }

    /** A call ended: the screen stops showing it. */
    public final void refresh() {
        loading = false;
        dispatchUpdate(218);
    }

    public final void onFailed(Object error) {
        refresh();
        handleError((Throwable) error);
    }

    /** Stops the server calls still running. */
    public final void cancelPending() {
        disposables.clear();
        loading = false;
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
