package backup;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.data.model.BackupEntry;
import app.event.CaptureEvent;

/**
 * One cloud backup slot's row: the backup in it (none for an empty slot) and the row's buttons,
 * which post the slot ({@code selectEvent}: back a macro up into it) or the backup's id
 * ({@code openEvent}, {@code shareEvent}: delete it).
 */
public final class ItemViewModel extends BaseViewModel {
    public BackupEntry entry;
    /** The slot index of the row. */
    public int target;
    public final MutableLiveData<CaptureEvent<Integer>> selectEvent = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Integer>> openEvent = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Integer>> shareEvent = new MutableLiveData<>();

    public ItemViewModel(AppConfig config) {
        super(config);
    }

    /** The slot's backup changed: the row reads it again. */
    public final void rebind() {
        dispatchUpdates();
    }
}
