package app.capture;

import android.util.SparseArray;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import app.attributes.FlowUtils;
import app.attributes.ImageItem;
import app.capture.listener.ColorController;
import listener.ItemActionListener;
import app.capture.listener.WindowHost;
import app.core.CallbackDispatcher;
import data.repository.ItemRepository;
import app.fileutil.ResourceStorage;
import app.loader.ImageLoadTask;
import app.macro.ui.BaseNavFragment;
import app.model4.MacroRecord;
import app.rx.CallbackConsumerObserver;
import app.task.TaskDispatcher;
import app.ui2.EncryptedImageCodec;
import disposables.DisposableHelper;
import host.HostActivity;

/**
 * Acts as PreFilter, DismissCallback and ItemListener for one SpinnerChoiceController, and
 * registers itself for all three in the constructor.
 */
public final class ChoiceDialogCallbacks implements ColorController.PreFilter, ColorController.DismissCallback, ColorController.ItemListener {
    public final WindowHost host;
    public final SpinnerChoiceController dialog;
    public final ItemRepository provider;
    public final ResourceStorage repository;
    public final EncryptedImageCodec logger;
    public final SparseArray<MacroRecord> itemCache = new SparseArray<>();
    public CallbackConsumerObserver loadTask;
    public BaseNavFragment selectionListener;
    public boolean released;

    public ChoiceDialogCallbacks(WindowHost host, SpinnerChoiceController dialog, ItemRepository provider, ResourceStorage repository, EncryptedImageCodec logger) {
        this.host = host;
        this.dialog = dialog;
        this.provider = provider;
        this.repository = repository;
        this.logger = logger;
        // An empty list creates the adapter up front, so showDialog has one to bind. initLayout
        // must already have been called on the dialog.
        dialog.updateItems(new ArrayList<>());
        dialog.dismissListener = this;
        dialog.preFilter = this;
        dialog.itemListener = this;
    }

    @Override
    public final void onDismiss(List items, boolean cancelled) {
        // Closing the dialog stops a load that is still running.
        CallbackConsumerObserver cb = this.loadTask;
        if (cb != null) {
            if (!cb.isDisposed()) {
                CallbackConsumerObserver task = this.loadTask;
                DisposableHelper.dispose(task);
            }
        }
    }

    @Override
    public final boolean onPrepare(ColorController controller, List items, ArrayAdapter adapter) {
        ImageLoadTask task = new ImageLoadTask(2, this);
        TaskDispatcher onSuccess = new TaskDispatcher(18, this);
        CallbackDispatcher onError = new CallbackDispatcher(16, this);
        this.loadTask = FlowUtils.runAsync(task, onSuccess, onError);
        return false;
    }

    /**
     * After release, the pending load is disposed and selections no longer reach any listener.
     */
    public final void release() {
        this.released = true;
        CallbackConsumerObserver cb = this.loadTask;
        if (cb != null) {
            DisposableHelper.dispose(cb);
        }
        this.selectionListener = null;
    }

    /**
     * forceDialog is false, so the host window type is not applied.
     */
    public final void refresh(HostActivity activity) {
        SpinnerChoiceController spinner = this.dialog;
        spinner.showDialog(activity, false);
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        SparseArray<MacroRecord> cache = this.itemCache;
        ImageItem img = (ImageItem) item;
        String digits = img.title;
        // The title must parse as an integer id, or NumberFormatException is thrown. An id missing
        // from itemCache yields a null record.
        int id = Integer.parseInt(digits);
        MacroRecord record = cache.get(id);
        BaseNavFragment listener = this.selectionListener;
        if (listener != null) {
            ((ItemActionListener) listener).onItemClicked(record, img);
        }
    }
}
