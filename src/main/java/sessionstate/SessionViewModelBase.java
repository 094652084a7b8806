/*
 * Scanner view model that holds a public toggle model, and whose stop handling only clears the
 * inherited paused flag.
 */
package sessionstate;

import app.base2.ScannerViewModel;
import app.config.AppConfig;
import app.data.DeviceInfo;
import app.ui.toggle.ToggleViewModel;

public final class SessionViewModelBase extends ScannerViewModel {

    public ToggleViewModel model;

    public SessionViewModelBase(AppConfig appConfig, DeviceInfo dataManager) {
        super(appConfig, dataManager);
    }

    @Override
    public final void onStop() {
        this.paused = false;
    }
}
