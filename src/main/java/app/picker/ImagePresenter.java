/*
 * Picker presenter holding the repository, file storage, navigator and FolderViewModel that
 * ErrorConsumer, ImageSaveTask and ToastAction act on; messages carries one-shot capture events
 * for observers. onCleared releases outstanding work when the view-model is cleared.
 */
package app.picker;

import app.api.LoadListener;
import app.base2.BaseViewModel;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.rx.CallbackConsumerObserver;
import app.config.AppConfig;
import app.event.CaptureEvent;
import data.repository.ItemRepository;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.job.CancelableJob;

import androidx.lifecycle.MutableLiveData;

public final class ImagePresenter extends BaseViewModel {

    public final CancelableJob disposables;
    public final FolderViewModel model; public final MutableLiveData<CaptureEvent<Boolean>> messages;
    public final LoadListener navigator;
    public final ItemRepository repository;
   public final ResourceStorage fileHelper;
    public final DeviceInfo source;




    public ImagePresenter(ItemRepository db, FolderViewModel model, ResourceStorage fileHelper, AppConfig config, DeviceInfo resources, LoadListener navigator) {
        super(config);
        disposables = new CancelableJob();
        // The job classes post to it with setValue, so they must run on the main thread.
        messages = new MutableLiveData<>();
        this.repository = db;
        this.fileHelper = fileHelper;
        source = resources;
this.model = model;
        this.navigator = navigator;
    }

    /**
     * Cancels the job group unless it is already cancelled, disposes the folder model's current
     * task if there is one, then clears paused.
     */
    @Override
    public final void onCleared() {
        if (!disposables.cancelled) disposables.cancel();
        CallbackConsumerObserver task;
        FolderViewModel categoryModel = this.model;
        if (categoryModel != null) {
            task = categoryModel.task;
            if (task != null) DisposableHelper.dispose(task);
        }
        paused = false;
    }

}
