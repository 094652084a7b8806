package app.ui.toggle;

import sessionstate.SessionViewModelBase;
import app.network.ApiClient;
import app.base2.ScannerViewModel;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.data.DeviceInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * Screen state whose paused flag is bound to the view; resume and pause only change the flag and
 * then notify.
 */
public final class ToggleViewModel extends ScannerViewModel {
    public String title;
    public String subtitle;
    public final MutableLiveData<CaptureEvent<Boolean>> visibleEvent = new MutableLiveData<>();
    public final ApiClient repository2;
    /** The device the model's texts are read from (the scanner model's repository). */
    public final DeviceInfo app;
    /** The low-version screen's session model, set by that screen. */
    public SessionViewModelBase sessionViewModel;

    public ToggleViewModel(AppConfig appConfig, DeviceInfo deviceInfo, ApiClient apiClient) {
        super(appConfig, deviceInfo);
        this.repository2 = apiClient;
        this.app = deviceInfo;
    }

    @Override
    public final void resume() {
        // The flag must change before updateState so that observers read the new value.
        paused = true;
        updateState();
    }

    public final void updateState() {
        // 218 is the bound property id
        notifyPropertyChanged(218);
    }

    @Override
    public final void pause() {
        paused = false;
        updateState();
    }
}
