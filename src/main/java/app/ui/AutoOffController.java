package app.ui;

import app.api2.SessionApi;
import app.model3.ScreenBase;
import app.prefs2.Settings2;
import app.screen.ErrorView;
import sensor.autoscreen.ScreenOffControl;

/**
 * The auto screen-off settings screen: the proximity sensor control, and the three preferences it
 * reads (ASOAuto: start with play; ASOType: which sensor mode; AutoOffScreenOff2: what a covered
 * sensor does). Each setter stores its value and reports the field its views rebind from.
 */
public final class AutoOffController extends ScreenBase {
    /** Field ids the screen's binding observes: running state, the type and the screen-off option. */
    public static final int FIELD_RUNNING = 1;
    public static final int FIELD_TYPE = 15;
    public static final int FIELD_SCREEN_OFF = 192;

    public final Settings2 settings;
    public final ScreenOffControl screenOffControl;
    public final SessionApi navigator;

    public AutoOffController(ErrorView dialogs, Settings2 settings, ScreenOffControl screenOffControl,
            SessionApi navigator) {
        super(dialogs);
        this.settings = settings;
        this.screenOffControl = screenOffControl;
        this.navigator = navigator;
        // The sensor starts in the stored mode; the type radios change it only while it is stopped.
        screenOffControl.setMode(settings.prefs.getInt(0, "ASOType"));
    }

    /** 0, 1 or 2: what happens when the covered sensor fires. */
    public final void setScreenOffOption(int option) {
        settings.prefs.putValue("AutoOffScreenOff2", option);
        dispatchUpdate(FIELD_SCREEN_OFF);
    }

    /** 0 or 1: the sensor mode the next start uses. */
    public final void setAutoOffType(int type) {
        settings.prefs.putValue("ASOType", type);
        screenOffControl.setMode(type);
        dispatchUpdate(FIELD_TYPE);
    }

    /** The app is shutting down: the sensor is released. */
    public final void shutdown() {
        screenOffControl.stop();
    }
}
