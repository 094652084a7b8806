package app.setup;

import app.prefs2.Settings2;

/**
 * The device page: what the app runs on (WizDevType: 0 a phone or tablet, 1 an emulator) and
 * whether it is a Xiaomi phone (WizXiao), which needs its own permission screen for capture.
 */
public class DevicePage extends BasePage {
    public final Settings2 settings;

    public DevicePage(Settings2 settings) {
        this.settings = settings;
    }

    public final int getDeviceType() {
        return settings.getWizDevType();
    }

    public final void setDeviceType(int type) {
        settings.prefs.putValue("WizDevType", type);
        if (type != 0) {
            // Only a phone can be a Xiaomi phone.
            settings.prefs.putValue("WizXiao", false);
        }
        dispatchUpdates();
    }

    public final boolean isXiaomi() {
        return settings.prefs.getBoolean("WizXiao", false);
    }

    public final void setXiaomi(boolean xiaomi) {
        settings.prefs.putValue("WizXiao", xiaomi);
        dispatchUpdates();
    }
}
