/*
 * Holds a bitmap, a label, a loading flag and two LiveData streams of CaptureEvent-wrapped
 * progress integers and success booleans, along with the storage, bitmap I/O, node factory and
 * device info objects given at construction. Clearing the view model frees the bitmap.
 */
package app.imageviewer;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.capture.listener.BitmapIo;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.model8.VersionRecord;
import app.nodes.NodeFactory;

public final class ImageViewModel extends BaseViewModel {
    public boolean loading;
    public String label;
    public Bitmap bitmap;
    public VersionRecord loader;
    public final MutableLiveData<CaptureEvent<Integer>> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> successLiveData = new MutableLiveData<>();
    public final ResourceStorage repository;
    public final BitmapIo processor;
    public final NodeFactory store;
    public final DeviceInfo dispatcher;

    public ImageViewModel(AppConfig listener, ResourceStorage appRepository, BitmapIo imageProcessor, NodeFactory cacheManager, DeviceInfo networkClient) {
        super(listener);
        this.repository = appRepository;
        this.processor = imageProcessor;
        this.store = cacheManager;
        this.dispatcher = networkClient;
    }

    @Override
    public final void onCleared() {
        this.paused = false;
        // Reading the field into a local lets the null check and the recycle act on the same
        // reference.
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // Recycling frees the pixel memory right away. Nulling the field afterwards keeps
            // later code from drawing a recycled bitmap and makes a second clear skip this block.
            bitmap.recycle();
            this.bitmap = null;
        }
    }
}
