package app.session2;

import app.config.AppConfig;
import app.event.CaptureEvent;

import app.attributes.FlowUtils;

import app.screen.CallbackHandler;

import app.api.BitmapWriter;

import androidx.lifecycle.MutableLiveData;

import app.data.model.UploadStatus;

import app.base2.BaseViewModel;
import app.data.DeviceInfo;
import app.loader.ImageLoadTask;
import app.rx.CallbackConsumerObserver;

import bitmapholder.BitmapElement;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SessionViewModel extends BaseViewModel {
    public final CompositeDisposable disposables;
    public final MutableLiveData<CaptureEvent<String>> state;
    public final BitmapElement authClient;
    public final BitmapWriter settings;
    public final DeviceInfo deviceInfo;
    public UploadStatus session;

    public SessionViewModel(AppConfig appDependencies, BitmapElement logoutUseCase2, BitmapWriter getSessionUseCase2, DeviceInfo sessionOptionsHelper) {
        super(appDependencies);
        this.disposables = new CompositeDisposable();
        this.state = new MutableLiveData<>();
        this.authClient = logoutUseCase2;
        this.settings = getSessionUseCase2;
        this.deviceInfo = sessionOptionsHelper;
        // Wires the auth client's errors into this view model before the first load starts.
        logoutUseCase2.loader = new app.session2.ErrorConsumer(this, 0);
        // Runs from the constructor, so a load is in flight as soon as the view model exists.
        loadSession();
    }

    @Override
    public final void onCleared() {
        // Clears the paused flag, cancels every tracked load, then recycles the auth client.
        this.paused = false;
        this.disposables.clear();
        this.authClient.recycle();
    }

    @Override
    public final void dispatchUpdates() {
        // Property ids are passed as-is and must match the bound properties.
        notifyPropertyChanged(220);
        notifyPropertyChanged(62);
        notifyPropertyChanged(238);
        notifyPropertyChanged(234);
    }

    public final void loadSession() {
        // A call while paused starts no load.
        if (this.paused) {
            return;
        }
        resume();
        CallbackConsumerObserver singleObserver = FlowUtils.runAsync(new ImageLoadTask(6, this),
                new CallbackHandler(11, this), new app.session2.ErrorConsumer(this, 1));
        // Tracked so that onCleared can cancel it.
        this.disposables.add(singleObserver);
    }
}
