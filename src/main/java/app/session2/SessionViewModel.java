package app.session2;

import app.common.AppConfig;
import app.event.CaptureEvent;

import app.attributes.FlowUtils;

import app.screen.CallbackHandler;

import app.api.BitmapWriter;

import androidx.lifecycle.v_2;

import app.data.model.UploadStatus;

import app.base2.BaseViewModel;
import app.data.DeviceInfo;
import app.loader.ImageLoadTask;
import app.rx.CallbackConsumerObserver;

import bitmapholder.BitmapElement;

import app.job.CancelableJob;

public final class SessionViewModel extends BaseViewModel {
    public final CancelableJob disposables;
    public final v_2<CaptureEvent<String>> state;
    public final BitmapElement authClient;
    public final BitmapWriter settings;
    public final DeviceInfo deviceInfo;
    public UploadStatus session;

    public SessionViewModel(AppConfig appDependencies, BitmapElement logoutUseCase2, BitmapWriter getSessionUseCase2, DeviceInfo sessionOptionsHelper) {
        super(appDependencies);
        this.disposables = new CancelableJob();
        this.state = new v_2<>();
        this.authClient = logoutUseCase2;
        this.settings = getSessionUseCase2;
        this.deviceInfo = sessionOptionsHelper;
        // Wires the auth client's errors into this view model before the first load starts.
        logoutUseCase2.loader = new ErrorConsumer(this, 0);
        // Runs from the constructor, so a load is in flight as soon as the view model exists.
        loadSession();
    }

    @Override
    public final void onCleared() {
        // Clears the paused flag, cancels every tracked load, then recycles the auth client.
        this.paused = false;
        this.disposables.cancel();
        this.authClient.recycle();
    }

    @Override
    public final void notifyProperties() {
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
                new CallbackHandler(11, this), new ErrorConsumer(this, 1));
        // Tracked so that onCleared can cancel it.
        this.disposables.add(singleObserver);
    }
}
