package scanner;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.event.CaptureEvent;
import model.ScanEntry;

/**
 * The scan results by key; a removed entry (DeferredTask kind 4) is announced with its key and the
 * shown list is rebuilt.
 */
public final class ScanViewModel extends ViewModel {
    public final SparseArray<ScanEntry> entries = new SparseArray<>();
    public final MutableLiveData<CaptureEvent<Integer>> removedEvents = new MutableLiveData<>();
    public final MutableLiveData<List<ScanEntry>> shown = new MutableLiveData<>();

    public final void refresh() {
        List<ScanEntry> list = new ArrayList<>(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            list.add(entries.valueAt(i));
        }
        shown.setValue(list);
    }
}
