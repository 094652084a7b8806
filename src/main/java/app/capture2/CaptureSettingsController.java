/*
 * Holds capture-settings state for binding. Three services are fixed at construction. Mutable
 * fields hold the pipeline, frame, label and listener, and a CompositeDisposable collects tasks.
 * The enabled flag has a setter that notifies bindings on every call.
 */
package app.capture2;

import binding.ViewModelBase;

import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.capture.MapHolder;
import app.data.DeviceInfo;
import app.model3.ItemScreen;

import app.fileutil.ResourceStorage;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CaptureSettingsController extends ViewModelBase {
    public MapHolder pipeline;
    public ResourceAction frame;
    public boolean enabled;
    public String label;
    public ItemScreen listener;
    public final CompositeDisposable taskQueue = new CompositeDisposable();
    public final DeviceInfo cameraSettings;
    public final UserSessionApi resultSink;
    public final ResourceStorage context;

    /**
     * Three outcome callbacks a listener of this controller can receive: dismiss, finish and
     * retry.
     */
    public interface Listener {
        void onDismiss();

        void onFinish();

        void onRetry();
    }

    public CaptureSettingsController(ResourceStorage resourceStorage, DeviceInfo deviceInfo, UserSessionApi userSessionApi) {
        this.context = resourceStorage;
        this.cameraSettings = deviceInfo;
        this.resultSink = userSessionApi;
    }

    /**
     * Unlike the other setters in this package, this one notifies bindings even when the value is
     * unchanged.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
        notifyPropertyChanged(243);
    }
}
